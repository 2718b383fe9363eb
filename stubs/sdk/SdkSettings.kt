// Stand-in for sdk.SdkSettings, the settings of the app-events SDK sdk.* (no registry serves it).
// It keeps the flags and the initialization state in memory.
package sdk

import android.app.Application

object SdkSettings {

    var application: Application? = null
        private set
    var isAutoLogEnabled = false
        private set
    var isAutoInitEnabled = false
        private set
    var isAdvertiserIdCollectionEnabled = false
        private set
    var isFullyInitialized = false
        private set

    fun setAutoLogEnabled(enabled: Boolean) {
        isAutoLogEnabled = enabled
    }

    fun initialize(app: Application) {
        application = app
    }

    fun setAutoInitEnabled(enabled: Boolean) {
        isAutoInitEnabled = enabled
    }

    fun setAdvertiserIdCollectionEnabled(enabled: Boolean) {
        isAdvertiserIdCollectionEnabled = enabled
    }

    /** Only after initialize. */
    fun fullyInitialize() {
        check(application != null) { "initialize must be called first" }
        isFullyInitialized = true
    }
}
