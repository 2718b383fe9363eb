/*
 * Reports whether Google Play services are usable, querying GoogleApiAvailability again on each
 * read.
 */
package app.utils

import com.google.android.gms.common.GoogleApiAvailability
import android.content.Context

class PlayServicesChecker(private val applicationContext: Context) {
    val isPlayServicesAvailable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == 0
}
