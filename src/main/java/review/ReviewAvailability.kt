/*
 * Emits whether review onboarding should show: at least three logins, not shown yet, flag on and
 * tracking enabled.
 */
package review

import activitytracking.TrackingCallbacks
import app.flags.SingleBooleanProvider
import review.data.ReviewStore
import io.reactivex.rxjava3.core.Flowable

class ReviewAvailability(
    private val reviewDataStore: ReviewStore,
    private val reviewProcess: TrackingCallbacks,
    private val featureFlag: SingleBooleanProvider
) {

    fun observeVisibility() : Flowable<Boolean> {
        // Nothing emits until every source has emitted once. Example: 3 logins, not shown, flag
        // and tracking true gives true; a fourth login still gives true, which
        // distinctUntilChanged drops.
        return Flowable.combineLatest(
            reviewDataStore.observeLoginCount(),
            featureFlag.getEnabledSingle().toFlowable(),
            reviewDataStore.observeReviewOnboardingShown(),
            reviewProcess
                .observeTrackingEnabled()
                .toFlowable()
        ) { logins, enabled, shown, valid ->
            logins >= 3
                    && !shown
                    && enabled
                    && valid
        }.distinctUntilChanged()
    }

    private companion object
}
