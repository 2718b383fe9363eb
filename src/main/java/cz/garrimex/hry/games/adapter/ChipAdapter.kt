/*
 * Renders CalverioPointsItem chips in one of two layouts, chosen by the item's PointType: a point
 * layout or a fulfilled check layout. Both use a plain BindingViewHolder with no extra bind logic,
 * and ChipDiffCallback handles diffing.
 */
package cz.garrimex.hry.games.adapter

import recycler.BindingAdapter
import recycler.BindingViewHolder
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cz.garrimex.hry.R
import app.games.list.CalverioPointsItem
import app.games.list.PointType

class ChipAdapter : BindingAdapter<CalverioPointsItem>(R.layout.item_banner_calverio_check, ChipDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<CalverioPointsItem, out ViewDataBinding> = when (viewType) {
        // View types come from PointType's viewType values; any other value throws.
        PointType.POINT.viewType -> BindingViewHolder<CalverioPointsItem, ViewDataBinding>(inflate(parent, R.layout.item_banner_calverio_point))
        PointType.FULFILLED.viewType -> BindingViewHolder<CalverioPointsItem, ViewDataBinding>(inflate(parent, R.layout.item_banner_calverio_check))
        else -> throw IllegalStateException("The view type $viewType is not supported in BannerAdapter")
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type.viewType
}
