package app.flags

import reactivex.RxSingle

interface SingleBooleanProvider {
    /**
     * A Single yields one Boolean or an error, not later changes.
     */
    val enabledSingle: RxSingle<Boolean>
}
