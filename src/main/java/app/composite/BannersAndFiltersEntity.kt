package app.composite

/**
 * The games list's content: the banners and filters of the latest list.
 */
data class BannersAndFiltersEntity(val content: BannersAndFilters) : GameEntityBase()
