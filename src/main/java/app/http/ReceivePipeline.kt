/*
 * Sets up a pipeline over HttpResponseContainer with a call context, handing the base class five
 * phases in this order: Receive, Parse, Transform, State and After.
 */
package app.http

class ReceivePipeline(
        private val developmentMode: Boolean
) : pd.d_2<HttpResponseContainer, Tc.b_2>(
        RECEIVE_PHASE,
        PARSE_PHASE,
        TRANSFORM_PHASE,
        STATE_PHASE,
        AFTER_PHASE
){
    /**
     * Returns the constructor flag unchanged.
     */
    override fun g(): Boolean = developmentMode

    companion object {

        val RECEIVE_PHASE = pd.h_2("Receive")
        val PARSE_PHASE = pd.h_2("Parse")
        val TRANSFORM_PHASE = pd.h_2("Transform")
        val STATE_PHASE = pd.h_2("State")
        val AFTER_PHASE = pd.h_2("After")
    }
}
