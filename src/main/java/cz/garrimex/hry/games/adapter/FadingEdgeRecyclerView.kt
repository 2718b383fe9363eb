/*
 * A RecyclerView that extends fading-edge drawing into its padding. Returning true from
 * isPaddingOffsetRequired makes View apply these offsets. The negative left/top and positive
 * right/bottom values push the fade region outward by each side's padding.
 */
package cz.garrimex.hry.games.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun getBottomPaddingOffset() = paddingBottom
    override fun getLeftPaddingOffset(): Int = -paddingLeft
    override fun getRightPaddingOffset(): Int = paddingRight
    override fun getTopPaddingOffset(): Int = -paddingTop
    override fun isPaddingOffsetRequired(): Boolean = true
}
