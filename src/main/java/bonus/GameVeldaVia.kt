/*
 * VeldaVia variant that pairs the shared banner fields with a numeric game id.
 */
package bonus

data class GameVeldaVia(
    override val bannerUrl: String,
    val gameId: Int,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
): VeldaVia()
