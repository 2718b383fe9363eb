/*
 * Relays installer status codes to subscribers, passing only the listed failure codes, so success
 * and other codes are dropped. Being a PublishSubject, it gives late subscribers none of the
 * earlier statuses.
 */
package update

import io.reactivex.rxjava3.core.Observable
import android.content.pm.PackageInstaller
import io.reactivex.rxjava3.subjects.PublishSubject

class InstallationStatusController {

    private val statusSubject = PublishSubject.create<Int>()

    private val validStatuses = listOf(
        PackageInstaller.STATUS_FAILURE,
        PackageInstaller.STATUS_FAILURE_ABORTED,
        PackageInstaller.STATUS_FAILURE_BLOCKED,
        PackageInstaller.STATUS_FAILURE_CONFLICT,
        PackageInstaller.STATUS_FAILURE_INCOMPATIBLE,
        PackageInstaller.STATUS_FAILURE_INVALID,
        PackageInstaller.STATUS_FAILURE_STORAGE
    )

    /**
     * The caller passes the raw status; any value not in the list is ignored.
     */
    fun publish(status: Int) {
        if (validStatuses.contains(status)) {
            statusSubject.onNext(status)
        }
    }

    val statusStream: Observable<Int>
        get() = statusSubject
}
