package app.tracking

import android.app.Application
import app.instance.AppInstance
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker : Tracker {
    override fun init(app: Application) {
        AppInstance.initialize(app)
        // Collection is switched on explicitly on every init.
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)
    }
}
