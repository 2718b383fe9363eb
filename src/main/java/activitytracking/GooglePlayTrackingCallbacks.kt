package activitytracking

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.rxjava3.core.Single

/**
 * Google Play's in-app review: enabled once Play hands out a review flow, which [attachActivity]
 * then starts over the activity.
 */
class GooglePlayTrackingCallbacks(context: Context) : TrackingCallbacks {

    private val reviewManager = ReviewManagerFactory.create(context)

    private var reviewInfo: ReviewInfo? = null

    override fun attachActivity(activity: FragmentActivity) {
        reviewInfo?.let { reviewManager.launchReviewFlow(activity, it) }
    }

    override fun observeTrackingEnabled(): Single<Boolean> =
        Single.create { emitter ->
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                reviewInfo = if (task.isSuccessful) task.result else null
                emitter.onSuccess(task.isSuccessful)
            }
        }
}
