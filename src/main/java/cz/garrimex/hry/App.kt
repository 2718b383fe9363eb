/*
 * Sets up the whole process when the application is created: an RxJava error handler, a flush of
 * the API logger, tracking start-up, WebView debugging switched off, Sentry crash reporting,
 * biometric dialog texts, SDK logging silenced and a tracking migration. The injected fields are
 * lateinit and are read only after super.onCreate(), so they must be injected by then or reading
 * them throws. The app-start metrics calls wrap the whole sequence.
 */
package cz.garrimex.hry

import app.base2.BaseApplication
import app.utils.ErrorReporter
import com.dorsalin.sdk.util.Logger
import log.api.ApiLogFlusher
import tracking.AdformMigrator
import tracking.Tracker
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.getlime.security.privevik.biometry.BiometricDialogResources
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

    /**
     * Registers only the string resources the biometric authentication dialog shows and sets up
     * nothing else.
     */
    private fun setupTracking() {
        BiometricAuthentication.setBiometricDialogResources(
            BiometricDialogResources.Builder()
                .setStrings(
                    BiometricDialogResources.Strings(
                        R.string.biometry_dialog_title,
                        R.string.biometry_dialog_description,
                        R.string.biometry_dialog_cancel,
                        R.string.biometry_dialog_close,
                        R.string.biometry_dialog_error_title,
                        R.string.biometry_dialog_error_description,
                        R.string.biometry_dialog_not_enrolled_title,
                        R.string.biometry_dialog_not_enrolled_description,
                        R.string.biometry_dialog_lockout_title,
                        R.string.biometry_dialog_lockout_description
                    )
                )
                .build()
        )
    }

    private fun initAnalytics() {
        // RxJava errors that reach no subscriber go to this ErrorReporter instead of the default
        // handler.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(ErrorReporter(false))
    }

    private fun initSentry() {
        val app = this
        SentryAndroid.init(this) { options -> configureSentryOptions(app, options) }
    }

    private fun configureSentryOptions(app: App, options: SentryAndroidOptions) {
        options.setEnvironment("prod")
        // Every event passes through beforeSendEvent, which returns it unchanged, so no event is
        // dropped or altered.
        options.setBeforeSend { event, hint -> beforeSendEvent(event, hint) }
        options.addIntegration(FragmentLifecycleIntegration(app))
    }

    private fun beforeSendEvent(event: SentryEvent, hint: Hint): SentryEvent {
        return event
    }

    private fun disableWebContentsDebugging() {
        // Calls the WebView static method only when a WebView provider package is installed.
        if (androidx.webkit.WebViewCompat.getCurrentWebViewPackage(applicationContext) != null) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    override fun onCreate() {
        // Runs before super.onCreate() so the app-start measurement also covers the base class's
        // startup.
        AppStartMetrics.onApplicationCreate(this)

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
