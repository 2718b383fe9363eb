/*
 * Exposes the state of an update dialog built from navigation arguments and drives an APK download
 * through ApkDownloader. startDownload feeds two BehaviorSubjects into LiveData for progress and
 * byte counts, and on success stores the file path, which openFile and shareFile then require. The
 * installation status stream only shows as a percent after that path exists. One-off actions reach
 * the view as Event-wrapped LiveData values.
 */
package cz.garrimex.hry.splash.update.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.hry.push.DorsalinPayload
import events.Event
import io.reactivex.rxjava3.subjects.BehaviorSubject
import model.DownloadProgress
import update.InstallationStatusController
import app.store.GooglePlayLink
import app.rx.RxViewModel

class UpdateDialogViewModel(
    private val updateRepository: ApkDownloader,
    installationStatusController: InstallationStatusController,
    savedStateHandle: SavedStateHandle,
) : RxViewModel() {

    private val updateArgs = UpdateDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val update = updateArgs.updateAndPayload.update

    val message = MutableLiveData(update.message)
    val allowSkip = MutableLiveData(update.allowSkip)
    val googlePlayDistribution = MutableLiveData(update.isGooglePlayDistribution)

    val payloads = MutableLiveData<Event<List<DorsalinPayload>>>()

    val openFileEvent = MutableLiveData<Event<String>>()
    val openLinkEvent = MutableLiveData<Event<GooglePlayLink>>()
    private val progressRelay = BehaviorSubject.create<DownloadProgress>()
    private val bytesRelay = BehaviorSubject.create<Long>()
    val downloading = MutableLiveData(false)
    val downloadReady = MutableLiveData(false)
    val progressPercent = MutableLiveData<Int?>()
    val showDialog = MutableLiveData(true)
    val downloadFailed = MutableLiveData(false)
    val installEvent = MutableLiveData<DownloadProgress>()
    val shareFileEvent = MutableLiveData<Event<String>>()
    val progressBytes = MutableLiveData<Long?>()

    private var downloadPath: String? = null

    init {
        // Installation progress is only shown once the downloaded file is available
        subscribe(installationStatusController.statusStream, { progress ->
            val startedAndNotCompleted = downloadReady.value == true && downloadPath != null
            // Until downloadReady is true and a path is stored, every status value becomes null,
            // so no percent shows while the download itself runs.
            progressPercent.value = if (startedAndNotCompleted) progress else null
        })
    }

    fun startDownload() {
        val link = update.link
        // Without a link nothing is subscribed and no LiveData changes.
        if (link == null) {
            return
        }
        // The relays are subscribed before the download starts, so values pushed during
        // downloadApk reach installEvent and progressBytes.
        subscribe(progressRelay, { installEvent.value = it })
        subscribe(bytesRelay, { progressBytes.value = it })
        // doFinally clears downloading and re-shows the dialog after both success and error; on
        // success the emitted path is stored and downloadReady set, which enables openFile,
        // shareFile and the install percent.
        subscribe(updateRepository
            .downloadApk(link, progressRelay, bytesRelay)
            .doOnSubscribe {
                // Flags are reset at subscription, so a retry clears an earlier failure and hides
                // the dialog for the length of the download.
                downloading.postValue(true)
                showDialog.postValue(false)
                downloadFailed.postValue(false)
            }
            .doFinally { downloading.postValue(false); showDialog.postValue(true) }
            .doOnError { downloadFailed.postValue(true) },
            next = {
                    downloadPath = it
                    downloadReady.value = true
                    progressPercent.value = null
                }
            )
    }

    fun openLink() {
        openLinkEvent.value = Event(GooglePlayLink(update.link))
    }

    fun openFile() {
        // Does nothing until startDownload has delivered a path.
        val path = downloadPath ?: return

        openFileEvent.value = Event(path)
    }

    fun shareFile() {
        val path = downloadPath ?: return

        shareFileEvent.value = Event(path)
    }

    fun loadPayloads() {
        // A null payload gives an empty list, otherwise a list of one item.
        payloads.value = Event(listOfNotNull(updateArgs.updateAndPayload.payload))
    }
}
