package activitytracking

import Cd.w_2

class DefaultTrackingCallbacks : TrackingCallbacks {

    /**
     * Passes a fixed false and keeps attachActivity's no-op default.
     */
    override fun observeTrackingEnabled(): w_2<Boolean> {
        return w_2.B(false)
    }

}
