package app.response

import kotlinx.serialization.Serializable

/**
 * All popups of the panic button flow. The restriction popup comes with two option lists: the
 * first for a new exclusion, the second for prolonging an active one.
 */
@Serializable
internal data class KenticoPopupsResponse(
    val introPopup: IntroPopupResponse,
    val countdownPopup: CountdownPopupResponse,
    val pinPopup: PinPopupResponse,
    val restrictionPopup: RestrictionPopupResponse,
    val firstRestrictionPopupOptions: List<RestrictionPopupOptionResponse>,
    val secondRestrictionPopupOptions: List<RestrictionPopupOptionResponse>,
    val rvoPopup: RvoPopupResponse,
    val rvoBlockedPopup: RvoBlockedPopupResponse
)
