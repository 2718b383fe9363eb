package cz.garrimex.hry.splash.update.dialog

import api.UpdateApi
import install.FileStorage
import javax.inject.Inject
import model.DownloadProgress

class ApkDownloader @Inject constructor(
    private val updateApi: UpdateApi,
    private val fileStorage: FileStorage
) {
    /**
     * Each downloaded body is saved as an APK, with progress and total size reported through the
     * given subjects.
     */
    fun downloadApk(url: String, progressSubject: ae.a_2<DownloadProgress>, fileSizeSubject: ae.a_2<Long>) =
        updateApi.downloadFile(url).flatMapSingle { body ->
            fileStorage.saveApk(body, progressSubject, fileSizeSubject)
        }
}
