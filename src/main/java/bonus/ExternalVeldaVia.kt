/*
 * VeldaVia variant that adds a target URL to the shared banner fields.
 */
package bonus

data class ExternalVeldaVia(
    override val bannerUrl: String,
    val targetUrl: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
): VeldaVia()
