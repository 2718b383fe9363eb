package activitytracking

import Cd.w_2
import androidx.fragment.app.FragmentActivity

interface TrackingCallbacks {

    fun attachActivity(activity: FragmentActivity) {}

    fun observeTrackingEnabled(): w_2<Boolean>
}
