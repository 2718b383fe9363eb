package bonus

/** Property container of toolbar visibility parts based on user state. */
data class ToolbarVisibilityConfig(
    val isUserLoggedIn: Boolean = false,
    val showBalance: Boolean = true
)
