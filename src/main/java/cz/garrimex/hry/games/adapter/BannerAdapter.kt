/*
 * Displays primary banner items in two layouts, chosen by each item's own viewType: a clickable
 * banner, or a summary card that shows progress points as chips. Diffing goes through
 * BannerDiffCallback. A click on a plain banner passes the bound Banner2 to the shared listener's
 * onItemClick. Either button on the summary card calls onEmptyAction instead. The summary holder
 * owns a nested ChipAdapter, which it refills with the item's points on every bind.
 */
package cz.garrimex.hry.games.adapter

import recycler.BindingAdapter
import recycler.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cz.garrimex.hry.R
import databinding.ItemBannerBonusomatBinding
import app.databinding.BonusItemHolderBindingBase
import app.games.list.Banner2
import app.games.list.BannerPosition
import app.games.list.PrimaryBannerItem
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import core.extensions.fromHtmlString

class BannerAdapter(
    private val clickListener: GamesAdapter.ItemClickListener
) : BindingAdapter<PrimaryBannerItem>(R.layout.item_banner_viewpager, BannerDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out PrimaryBannerItem, out ViewDataBinding> = when (viewType) {
        // The item's viewType picks the holder: 1 gives a holder typed for Banner2, 2 gives one
        // typed for BannerPosition, and any other value throws.
        1 -> BannerItemViewHolder(inflate(parent, R.layout.item_banner_viewpager))
        2 -> BannerSummaryViewHolder(inflate(parent, R.layout.item_banner_calverio))
        else -> throw IllegalStateException("The view type $viewType is not supported in BannerAdapter")
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    private inner class BannerItemViewHolder(viewDataBinding: BonusItemHolderBindingBase) :
        BindingViewHolder<Banner2, BonusItemHolderBindingBase>(viewDataBinding) {

        override fun bind(data: Banner2) {
            super.bind(data)

            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows rather than an earlier one.
            binding.root.setOnClickListener { handleClick(data, it) }
        }

        private fun handleClick(data: Banner2, view: View) {
            clickListener.onItemClick(data)
        }
    }

    private inner class BannerSummaryViewHolder(viewDataBinding: ItemBannerBonusomatBinding) :
        BindingViewHolder<BannerPosition, ItemBannerBonusomatBinding>(viewDataBinding) {

        private val chipAdapter = ChipAdapter()

        /**
         * The button listeners and the chip list setup do not depend on the bound data, so they
         * are set once per holder instead of on every bind.
         */
        init {
            listOf(binding.buttonFirst, binding.buttonSecond).forEach { button ->
                button.setOnClickListener { handleClick(it) }
            }
            binding.chipRecycler.run {
                layoutManager = FlexboxLayoutManager(context).apply { justifyContent = 3 }
                adapter = chipAdapter
            }
        }

        /**
         * Both buttons share this handler, and it ignores which view was clicked.
         */
        private fun handleClick(view: View) {
            clickListener.onEmptyAction()
        }

        private fun loadBackground(backgroundRes: Int) {
            // Glide loads the drawable resource into the background image, center-cropped.
            Glide.with(binding.backgroundImage)
                .load(backgroundRes)
                .centerCrop()
                .into(binding.backgroundImage)
        }

        override fun bind(data: BannerPosition) {
            super.bind(data)

            // The completion flag switches the background, the title and the subtitle together.
            loadBackground(if (data.isCompleted) R.drawable.bannerSummaryBackgroundCompleted else R.drawable.bannerSummaryBackground)

            chipAdapter.submitList(data.points)

            val phrase1 = if (data.isCompleted) R.string.bannerSummaryTitleCompleted else R.string.bannerSummaryTitle
            binding.title.text = itemView.context.getString(phrase1)

            // A completed banner gets a fixed subtitle. Otherwise the subtitle template is filled
            // with finishedTasksCount and pointsCount, in that order, before being passed through
            // fromHtmlString.
            val phrase2 = if (data.isCompleted) {
                itemView.context.getString(R.string.bannerSummarySubtitleCompleted)
            } else {
                itemView.context.getString(
                    R.string.bannerSummarySubtitle,
                    data.finishedTasksCount,
                    data.pointsCount
                )
            }
            binding.subtitle.text = phrase2.fromHtmlString()
        }
    }
}
