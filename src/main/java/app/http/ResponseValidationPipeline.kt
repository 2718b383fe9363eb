/*
 * Sets up a pipeline over HttpResponse with three phases in the order Before, State and After; g()
 * returns the constructor's developmentMode flag.
 */
package app.http

/**
 * Response validation pipeline.
 */
class ResponseValidationPipeline(
        private val developmentMode: Boolean
) : pd.d_2<HttpResponse, de.L_2>(
        BEFORE_PHASE,
        STATE_PHASE,
        AFTER_PHASE
) {
    override fun g(): Boolean = developmentMode

    companion object {
        val BEFORE_PHASE = pd.h_2("Before")
        val STATE_PHASE = pd.h_2("State")
        val AFTER_PHASE = pd.h_2("After")
    }
}
