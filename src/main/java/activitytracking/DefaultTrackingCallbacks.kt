/*
 * Implements TrackingCallbacks by always reporting tracking as disabled.
 */
package activitytracking

import io.reactivex.rxjava3.core.Single
class DefaultTrackingCallbacks : TrackingCallbacks {

    override fun observeTrackingEnabled(): Single<Boolean> {
        return Single.just(false)
    }

}
