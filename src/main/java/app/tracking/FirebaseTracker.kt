/*
 * Starts Firebase for the app and turns analytics collection on. It keeps the default no-op track.
 */
package app.tracking

import android.app.Application
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker : Tracker {
    override fun init(app: Application) {
        Firebase.initialize(app)
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)
    }
}
