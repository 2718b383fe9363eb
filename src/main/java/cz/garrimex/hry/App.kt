package cz.garrimex.hry

import app.base2.BaseApplication
import app.utils.ErrorReporter
import com.dorsalin.sdk.util.Logger
import log.api.ApiLogFlusher
import tracking.AdformMigrator
import tracking.Tracker
import vc.b_2
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.fragment.FragmentLifecycleIntegration
import android.webkit.WebView
import javax.inject.Inject

class App : BaseApplication() {

    @Inject
    lateinit var trackingDataManager: Tracker

    @Inject
    lateinit var apiLogger: ApiLogFlusher

    @Inject
    lateinit var trackingMigrationHandler : AdformMigrator

    private fun setupTracking() {
        wc.a_2.i(
            wc.c_2.b_2()
                .b(
                    wc.c_2.d_2(
                        b_2.j,
                        b_2.a,
                        b_2.h,
                        b_2.e,
                        b_2.i,
                        b_2.f,
                        b_2.g,
                        b_2.d,
                        b_2.c,
                        b_2.b
                    )
                )
                .a()
        )
    }

    private fun initAnalytics() {
        // Error reporting is set up before anything else in onCreate that might need to report
        // failures.
        Xd.a_2.B(ErrorReporter(false))
    }

    private fun initSentry() {
        val app = this
        SentryAndroid.init(this) { options -> configureSentryOptions(app, options) }
    }

    private fun configureSentryOptions(app: App, options: SentryAndroidOptions) {
        // The environment is fixed to "prod" for every build that runs this code.
        options.setEnvironment("prod")
        // Events pass through beforeSendEvent unchanged.
        options.setBeforeSend { event, hint -> beforeSendEvent(event, hint) }
        options.addIntegration(FragmentLifecycleIntegration(app))
    }

    private fun beforeSendEvent(event: SentryEvent, hint: Hint): SentryEvent {
        return event
    }

    private fun disableWebContentsDebugging() {
        // Debugging is turned off only when this lookup is non-null; otherwise the WebView default
        // is kept.
        if (i3.a_2.b(applicationContext) != null) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    override fun onCreate() {
        // The AppStartMetrics calls bracket the whole of onCreate so that Sentry's app-start
        // measurement covers every step; keep this one first and onApplicationPostCreate last.
        AppStartMetrics.onApplicationCreate(this)

        // The injected fields are lateinit and are read only after super.onCreate(); reading them
        // before injection throws UninitializedPropertyAccessException.
        super.onCreate()
        initAnalytics()
        this.apiLogger.flush()

        trackingDataManager.onAppCreate(this)

        disableWebContentsDebugging()
        initSentry()
        setupTracking()
        // This turns off all Dorsalin SDK logging.
        Logger.setLevel(Logger.Level.OFF)

        trackingMigrationHandler.runMigration()
        AppStartMetrics.onApplicationPostCreate(this)
    }
}
