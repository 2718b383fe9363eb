/*
 * Sealed base, so a when over its subclasses can be exhaustive. Subclasses must supply a banner
 * URL and two nullable button texts.
 */
package bonus

sealed class VeldaVia {
    abstract val bannerUrl: String
    abstract val buttonPositiveText: String?
    abstract val buttonNegativeText: String?
}
