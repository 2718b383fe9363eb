/*
 * Fetches a file from a URL and passes the response body to file storage. File storage reports
 * download progress and file size through the subjects the caller supplies.
 */
package cz.garrimex.hry.splash.update.dialog

import app.update.UpdateApi
import io.reactivex.rxjava3.subjects.BehaviorSubject
import update.FileStorage
import javax.inject.Inject
import model.DownloadProgress

class ApkDownloader @Inject constructor(
    private val updateApi: UpdateApi,
    private val fileStorage: FileStorage
) {
    fun downloadApk(url: String, progressSubject: BehaviorSubject<DownloadProgress>, fileSizeSubject: BehaviorSubject<Long>) =
        updateApi.downloadFile(url).flatMapSingle { body ->
            fileStorage.downloadApk(body, progressSubject, fileSizeSubject)
        }
}
