/*
 * Shows each ListItem as a row that holds a horizontal nested list of options. Each section holder
 * owns its own OptionListAdapter wired to the outer click listener and sets up the inner
 * RecyclerView once, when it is created. Each bind then submits the item's options, so the inner
 * list diffs against what it showed before.
 */
package seldarel.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.StringIds
import app.databinding.AbstractRecyclerBinding
import seldarel.ui.ListItem
import contests.ContestType
import recycler.BindingAdapter
import recycler.BindingViewHolder

class SectionAdapter(private val clickListener: OptionClickListener) :
    BindingAdapter<ListItem>(StringIds.stringIdF0, SectionItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItem, *> {
        return SectionViewHolder(createBinding(parent) as AbstractRecyclerBinding)
    }

    /**
     * Receives the ContestType of a tapped option; OptionListAdapter calls it from each option
     * button.
     */
    interface OptionClickListener {
        fun onOptionClick(
            optionType: ContestType,
        )
    }

    private inner class SectionViewHolder(viewDataBinding: AbstractRecyclerBinding) :
        BindingViewHolder<ListItem, AbstractRecyclerBinding>(viewDataBinding) {

        private val optionsAdapter = OptionListAdapter(clickListener)

        init {
            setupOptionsList()
        }

        /**
         * Turning off change animations lets a rebind that updates an option, such as its chosen
         * state, redraw without a cross-fade. The cast requires the list's item animator to be a
         * SimpleItemAnimator.
         */
        private fun setupOptionsList() {
            binding.list.apply {
                adapter = optionsAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        override fun bind(data: ListItem) {
            super.bind(data)
            optionsAdapter.submitList(data.options)
        }
    }
}
