/*
 * Binds each TopListOption to a bonus-list row. The button shows the option's chosen state and a
 * section title picked by its type, the badge icon follows showRedBadge, and a tap reports the
 * type to the SectionAdapter.OptionClickListener given at construction.
 */
package seldarel.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cz.garrimex.hry.R
import app.base2.StringIds
import app.databinding.BonusListItemBindingBase
import seldarel.ui.TopListOption
import contests.Calverio
import recycler.BindingAdapter
import recycler.BindingViewHolder
import cz.garrimex.hry.seldarel.model.ListType

class OptionListAdapter(private val clickListener: SectionAdapter.OptionClickListener) :
    BindingAdapter<TopListOption>(StringIds.stringIdP0, OptionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<TopListOption, BonusListItemBindingBase> {
        return OptionViewHolder(createBinding(parent) as BonusListItemBindingBase)
    }

    private inner class OptionViewHolder(viewDataBinding: BonusListItemBindingBase) :
        BindingViewHolder<TopListOption, BonusListItemBindingBase>(viewDataBinding) {

        override fun bind(data: TopListOption) {
            super.bind(data)
            binding.bonusButton.apply {
                chosen = data.isChosen

                // Maps the option type to a string resource. Only the four listed types have a
                // title, and any other type throws NoWhenBranchMatchedException, so a new type
                // needs a branch here.
                text = context.getString(
                    when (data.type) {
                        Calverio -> R.string.bonuses_section_calverio
                        ListType.CONTESTS -> R.string.bonuses_section_contests
                        ListType.BONUSES -> R.string.bonuses_section_bonuses
                        ListType.TOP_WINS -> R.string.pager_top_list
                        else -> throw NoWhenBranchMatchedException()
                    },
                )

                // The click listener is set again on every bind because recycled holders show
                // different options.
                setOnClickListener { onOptionClicked(data, it) }
            }

            binding.bonusIcon.isVisible = data.showRedBadge
        }

        private fun onOptionClicked(data: TopListOption, view: View) {
            clickListener.onOptionClick(data.type)
        }
    }
}
