package review

import activitytracking.TrackingCallbacks
import app.flags.SingleBooleanProvider
import review.data.ReviewStore
import io.reactivex.Observable

class ReviewAvailability(
    private val reviewDataStore: ReviewStore,
    private val reviewProcess: TrackingCallbacks,
    private val featureFlag: SingleBooleanProvider
) {

    fun observeVisibility() : Observable<Boolean> {
        // Emits nothing until all four sources have emitted at least once.
        return Observable.combineLatest(
            reviewDataStore.observeLoginCount(),
            featureFlag.getEnabledSingle().toObservable(),
            reviewDataStore.observeReviewOnboardingShown(),
            reviewProcess
                .getEnabledFlowable()
                .toObservable()
        ) { logins, enabled, shown, valid ->
            logins >= 3
                    && !shown
                    && enabled
                    && valid
        }.distinctUntilChanged()
    }

    private companion object
}
