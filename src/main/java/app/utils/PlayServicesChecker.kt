package app.utils

import K5.g_2
import android.content.Context

class PlayServicesChecker(private val applicationContext: Context) {
    /**
     * Only a result of 0 counts as available; every other result means unavailable.
     */
    val isPlayServicesAvailable: Boolean
        get() = g_2.m().g(applicationContext) == 0
}
