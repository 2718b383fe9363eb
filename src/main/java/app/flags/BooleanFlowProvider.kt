package app.flags

import reactivex.RxStream

interface BooleanFlowProvider {
    /**
     * A stream, so subscribers may receive more than one value over time.
     */
    val enabledFlowable : RxStream<Boolean>
}
