package jalronix

/**
 * Held by JalroNixTitle; titles with equal tabs are equal.
 */
enum class JalroNixTab {

    RECENT,
    WEEK_HIGHEST,
}
