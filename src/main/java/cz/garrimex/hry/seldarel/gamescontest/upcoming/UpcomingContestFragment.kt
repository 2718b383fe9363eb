/*
 * Shows one upcoming contest taken from the navigation arguments. In onCreate it hands the contest
 * to the view model, and on view creation it renders the description both as HTML and as a list of
 * description rows. Enter and return shared-element transitions are both inflated from the same
 * resource. When the enter transition ends, the view model's transitionEnded flag is set, and that
 * reveals the timer, the join button and hides the action bar. The end of the return transition
 * shows the action bar again. Back navigation comes from either a swipe down on the root or
 * navigateBackEvent, and rules links and in-text links open the PDF reader destination.
 */
package cz.garrimex.hry.seldarel.gamescontest.upcoming

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import cz.garrimex.hry.R
import app.databinding.UpcomingContestBaseBinding
import seldarel.ui.adapter.SeldaRelAdapter
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import extensions.navigateSafely
import extensions.setHtmlWithLinks

class UpcomingContestFragment :
    BaseUpcomingContestFragment<UpcomingContestBaseBinding, UpcomingContestViewModel>(
        R.layout.fragment_upcoming_contest,
        UpcomingContestViewModel::class
    ) {

    /**
     * Lazily reads the navigation arguments, whose contest is used both in onCreate and while the
     * view is being set up.
     */
    private val sharedViewModel by navArgs<UpcomingContestFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the contest is set once per fragment instance, not again each time
        // the view is recreated from the back stack.
        viewModel.setContest(sharedViewModel.contest)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the shared-element enter transition until the list, observers and transitions
        // below are in place; it is released by startPostponedEnterTransition.
        postponeEnterTransition()
        setupDescriptionList()
        observeViewModel()
        // Enter transition: its end sets transitionEnded, which observeViewModel turns into
        // showing the timer and join button.
        TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.bonus_contest_swipe)!!
            .apply {
                addListener(object: TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        super.onTransitionEnd(transition)
                        viewModel.markTransitionEnded()
                    }
                })
            }
            .also {
                sharedElementEnterTransition = it
            }
        // A separate instance from the same resource serves as the return transition, so only
        // returning restores the action bar that observeViewModel hid.
        TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.bonus_contest_swipe)!!
            .apply {
                addListener(object: TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        super.onTransitionEnd(transition)
                        (activity as? AppCompatActivity)?.supportActionBar?.show()
                    }
                })
            }
            .also {
                sharedElementReturnTransition = it
            }
        // A swipe down pops this destination, the same result as navigateBackEvent.
        binding.root.setOnTouchListener(object : SwipeDismissTouchListener(requireContext()) {
            override fun onSwipeDown() {
                super.onSwipeDown()
                findNavController().ensureDestinationPopped()
            }
        })
        startPostponedEnterTransition()
        // Links inside the HTML description are routed to the PDF reader instead of being handled
        // elsewhere.
        binding.detailView.setHtmlWithLinks(sharedViewModel.contest.description) { openPdfReader(it) }
    }

    private fun setupDescriptionList() {
        with(binding.recyclerView) {
            val detailAdapter = SeldaRelAdapter()
            adapter = detailAdapter
            layoutManager = LinearLayoutManager(context)
            // Turn off the change animations of the default item animator.
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Rows come from the view model's contest, so the list fills once setContest in
            // onCreate has given it a value.
            observeNonNull(viewModel.contest) {
                detailAdapter.submitList(it.descriptionRows)
            }
        }
    }

    private fun observeViewModel() {
        observeEvent(viewModel.navigateBackEvent) {
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.rulesUrlEvent) {
            openPdfReader(it)
        }
        // Only true acts, so the initial false keeps the timer hidden until the enter transition
        // ends.
        observeNonNull(viewModel.transitionEnded) {
            if (it) {
                binding.timerGroup.visibility = View.VISIBLE
                // The join button is nullable in the binding, so it exists only in some layout
                // variants; it appears only when the contest has a rules URL.
                binding.joinButton?.isVisible = sharedViewModel.contest.contestRulesUrl != null
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
            }
        }
    }

    /**
     * Builds a navigation action carrying the URL and navigates through navigateSafely.
     */
    private fun openPdfReader(url: String) {
        val action = UpcomingContestDirections
            .actionToPdfReader(url)
        findNavController().navigateSafely(action)
    }
}
