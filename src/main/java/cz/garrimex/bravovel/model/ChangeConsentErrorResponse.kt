package cz.garrimex.bravovel.model

/**
 * Error body of a refused consent change; detail names the purposes involved.
 */
data class ChangeConsentErrorResponse(
    val status: ChangeConsentErrorCode,
    val detail: List<Detail>?
) {
    data class Detail(
        val purpose: Purpose?
    )
}
