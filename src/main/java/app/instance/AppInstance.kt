package app.instance

/**
 * Returns the singleton instance.
 */
fun StateBinding.app(): FrameworkPreferences = FrameworkPreferences.getInstance()
