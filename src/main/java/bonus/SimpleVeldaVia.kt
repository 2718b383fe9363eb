/*
 * VeldaVia variant carrying only the shared banner URL and button texts.
 */
package bonus

data class SimpleVeldaVia(
    override val bannerUrl: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
): VeldaVia()
