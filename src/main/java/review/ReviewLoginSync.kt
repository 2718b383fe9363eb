/*
 * Adds one to the stored login count for each true the login flow emits; false does nothing.
 */
package review

import app.flags.BooleanFlowProvider
import review.data.ReviewStore
import io.reactivex.rxjava3.core.Completable

class ReviewLoginSync(
    private val loginObserver: BooleanFlowProvider,
    private val reviewDataStore: ReviewStore,
) {

    /**
     * Completes only after the login flow completes and every increment finishes.
     */
    fun syncReviewsOnLogin(): Completable =
        loginObserver.getEnabledFlowable().flatMapCompletable {
            if (it) reviewDataStore.incrementLoginCount()
            else Completable.complete()
        }
}
