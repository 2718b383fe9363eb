/*
 * Each call returns a new DefaultTrackingCallbacks.
 */
package review

import activitytracking.DefaultTrackingCallbacks
import activitytracking.TrackingCallbacks

object ReviewProcessProvider {

    fun createReviewProcess(): TrackingCallbacks = DefaultTrackingCallbacks()
}
