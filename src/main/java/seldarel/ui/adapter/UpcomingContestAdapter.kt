/*
 * Lists UpcomingContest cards and turns a tap on a card into a navigation request with
 * shared-element extras. Each bind sets the lifecycle owner, binds the item, then pairs six views
 * with their transition names. A tap hands those pairs, wrapped in FragmentNavigator.Extras, to
 * the optional clickListener.
 */
package seldarel.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.base2.StringIds
import app.databinding.UpcomingContestBindingBase
import recycler.BindingAdapter
import recycler.BindingViewHolder
import cz.garrimex.hry.seldarel.model.items.UpcomingContest

class UpcomingContestAdapter(private val lifecycleOwner: LifecycleOwner) :
    BindingAdapter<UpcomingContest>(StringIds.stringIdp0, UpcomingContestDiffCallback) {

    /**
     * While this is null, taps on cards do nothing.
     */
    var clickListener: OnContestClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<UpcomingContest, UpcomingContestBindingBase> {
        return UpcomingContestViewHolder(createBinding(parent) as UpcomingContestBindingBase)
    }

    private inner class UpcomingContestViewHolder(viewDataBinding: UpcomingContestBindingBase) :
        BindingViewHolder<UpcomingContest, UpcomingContestBindingBase>(viewDataBinding) {

        override fun bind(data: UpcomingContest) {
            // Setting the lifecycle owner before super.bind lets LiveData expressions in the
            // layout update as soon as the item is bound.
            binding.lifecycleOwner = lifecycleOwner
            super.bind(data)

            binding.run {
                // Views paired with their transition names for the shared element transition
                val shared = listOf(
                    contestIcon,
                    timeLeftText,
                    prizePoolText,
                    titleText,
                    countdownText,
                    positionText,
                ).map { it to it.transitionName }

                // Transition names are read at bind time, so a name changed after binding is not
                // passed on the next tap.
                root.setOnClickListener { onContestClicked(data, shared, it) }
            }
        }

        private fun onContestClicked(
            data: UpcomingContest,
            sharedElements: List<Pair<View, String>>,
            view: View,
        ) {
            // Spreads the pairs into FragmentNavigatorExtras, which maps each view to its
            // transition name for the destination.
            clickListener?.onContestClick(data, FragmentNavigatorExtras(*sharedElements.toTypedArray()))
        }
    }

    fun interface OnContestClickListener {
        fun onContestClick(upcomingContest: UpcomingContest, extras: FragmentNavigator.Extras)
    }
}
