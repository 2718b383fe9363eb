package update

import Cd.p_2
import android.content.pm.PackageInstaller
import ae.c_2

class InstallationStatusController {

    private val statusSubject = c_2.n0<Int>()

    private val validStatuses = listOf(
        PackageInstaller.STATUS_FAILURE,
        PackageInstaller.STATUS_FAILURE_ABORTED,
        PackageInstaller.STATUS_FAILURE_BLOCKED,
        PackageInstaller.STATUS_FAILURE_CONFLICT,
        PackageInstaller.STATUS_FAILURE_INCOMPATIBLE,
        PackageInstaller.STATUS_FAILURE_INVALID,
        PackageInstaller.STATUS_FAILURE_STORAGE
    )

    fun publish(status: Int) {
        if (validStatuses.contains(status)) {
            statusSubject.d(status)
        }
    }

    val statusStream: p_2<Int>
        get() = statusSubject
}
