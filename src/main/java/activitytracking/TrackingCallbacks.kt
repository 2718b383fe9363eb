/*
 * Implementers must report tracking-enabled state; attaching an activity does nothing by default.
 */
package activitytracking

import io.reactivex.rxjava3.core.Single
import androidx.fragment.app.FragmentActivity

interface TrackingCallbacks {

    fun attachActivity(activity: FragmentActivity) {}

    fun observeTrackingEnabled(): Single<Boolean>
}
