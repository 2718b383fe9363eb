package cz.garrimex.hry.googlereview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import activitytracking.PermissionAware
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import cz.garrimex.hry.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import review.data.ReviewStore
import javax.inject.Inject

/**
 * Asks the player to rate the app (the pop-up queue's GoogleReviewDialog). It is offered once: it
 * is marked shown when it opens, whatever the answer. Rating starts Google Play's review flow.
 */
class ReviewOnboardingDialog : AppCompatDialogFragment() {

    @Inject
    lateinit var reviewStore: ReviewStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as ReviewOnboardingDialogInjector).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            reviewStore.markReviewOnboardingShown().subscribe()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.reviewOnboardingTitle)
            .setMessage(R.string.reviewOnboardingMessage)
            .setPositiveButton(R.string.reviewOnboardingRate) { _, _ ->
                (requireActivity() as PermissionAware).requestReview()
            }
            .setNegativeButton(R.string.reviewOnboardingLater, null)
            .create()
}
