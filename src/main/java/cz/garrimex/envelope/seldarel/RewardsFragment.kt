/*
 * Shows a screen of rewards for the id passed in the navigation arguments, with option rows
 * stacked above the reward rows in one scrolling list. The view model holds the data: this
 * fragment only sends user actions to it and draws what comes back. Each state update replaces
 * both lists and sets the pull-to-refresh spinner. Effects are one-shot actions: a dialog, a
 * snackbar, a move to another screen, or a jump to the top of the list.
 */
package cz.garrimex.envelope.seldarel

import Ba.OptionType
import Fc.RewardItem
import La.RewardDetail
import Rb.ViewModelObserver
import Rb.scrollToItem
import Xa.FragmentRewardsBinding
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.envelope.seldarel.model.ListType
import com.google.android.material.snackbar.Snackbar
import ga.navigateSafely
import ga.observe
import ga.showDialog
import ga.styled
import ha.BaseSecureFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ra.LayoutIdConstants
import ua.RewardsArgs
import ua.RewardsState
import va.OptionsAdapter
import va.OptionsAdapter.OptionsAdapterCallbacks
import va.RewardsAdapter
import va.RewardsAdapter.RewardsAdapterCallbacks
import ya.format
import za.DividerItemDecoration

class RewardsFragment :
    BaseSecureFragment<FragmentRewardsBinding, RewardsViewModel>(
        LayoutIdConstants.REWARDS_FRAGMENT,
        RewardsViewModel::class
    ) {
    private val navArgs: RewardsArgs by navArgs()

    /**
     * The view model is created on first use with navArgs.id as its parameter, so the fragment's
     * arguments must already be set by then.
     */
    override val viewModel: RewardsViewModel by viewModel { parametersOf(navArgs.id) }

    /**
     * Built once per fragment and reused if the view is created again. Each callback just passes
     * the user's action to the view model.
     */
    private val rewardsAdapter by lazy {
        RewardsAdapter(object : RewardsAdapterCallbacks {
            override fun onItemClicked(item: RewardItem) {
                viewModel.onRewardClicked(item)
            }

            override fun onItemSelected(item: RewardDetail) {
                viewModel.onRewardSelected(item)
            }

            override fun onListTypeChanged(listType: ListType) {
                viewModel.setListType(listType)
            }

            override fun onFilterChanged(enabled: Boolean) {
                viewModel.setFilter(enabled)
            }
        })
    }
    private val optionsAdapter by lazy {
        OptionsAdapter(object : OptionsAdapterCallbacks {
            override fun onOptionSelected(optionType: OptionType) {
                viewModel.onOptionSelected(optionType)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, which runs once per fragment, so recreating the view does not add a
        // second observer.
        lifecycle.addObserver(ViewModelObserver(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapters are attached before observing starts, so the first state has a list to
        // fill.
        setupRecycler()
        observeViewModel()
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            // Options above rewards
            adapter = ConcatAdapter(optionsAdapter, rewardsAdapter)
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(DividerItemDecoration())
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is not turned off here. It follows state.isRefreshing, set in
            // renderState.
            viewModel.refresh()
        }
    }

    private fun observeViewModel() {
        observe(viewModel.state) { state ->
            renderState(state)
        }
        observe(viewModel.effects) { effect ->
            handleEffect(effect)
        }
    }

    private fun renderState(state: RewardsState) {
        rewardsAdapter.submitItems(state.rewards)
        optionsAdapter.submitItems(state.options)
        binding.swipeRefresh.isRefreshing = state.isRefreshing
    }

    private fun handleEffect(effect: RewardsEffect) {
        when (effect) {
            is RewardsEffect.ShowDialog -> {
                showDialog(effect.dialog)
            }
            is RewardsEffect.ShowSnackbar -> {
                val message = effect.message.format(requireContext())
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).styled().show()
            }
            is RewardsEffect.NavigateToDetail -> {
                val navDirections = NavigationDirections.toRewardDetail(effect.item)
                findNavController().navigateSafely(navDirections)
            }
            is RewardsEffect.NavigateToRules -> {
                val navDirections = NavigationDirections.toRules()
                findNavController().navigateSafely(navDirections)
            }
            is RewardsEffect.NavigateToOption -> {
                val navDirections = NavigationDirections.toOption(effect.optionType)
                findNavController().navigateSafely(navDirections)
            }
            // ScrollToTop carries no data, so it is matched by value rather than with is.
            RewardsEffect.ScrollToTop -> {
                // Position 0 is the first row of the combined list. That is the first option row
                // when there are options, otherwise the first reward.
                binding.recyclerView.scrollToItem(0)
            }
        }
    }
}
