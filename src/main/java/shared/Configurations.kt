package shared

/**
 * Layout settings of the games lobby.
 */
class Configurations {

    /**
     * The number of games between two secondary banners in the games list.
     */
    fun secondaryBannerSpacing(): Int = SECONDARY_BANNER_SPACING

    private companion object {
        // An even count keeps the two-column grid whole above each full-width banner.
        const val SECONDARY_BANNER_SPACING = 4
    }
}
