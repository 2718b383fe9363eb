package appconfig

/**
 * The app's configuration, one instance per process.
 */
class AppConfig private constructor() {

    companion object {
        private val INSTANCE = AppConfig()

        @JvmStatic
        fun get(): AppConfig = INSTANCE
    }
}
