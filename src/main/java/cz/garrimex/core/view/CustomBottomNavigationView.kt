/*
 * Adds thin dividers between the items of the bottom navigation bar and hides the dividers next to
 * the selected item. The init block reads divider colour and size resource ids from styled
 * attributes, then builds a ConstraintLayout overlay with one divider per item boundary and adds
 * it to the bar. The class registers itself with the superclass as the item-selected listener and
 * forwards each selection to the caller's listener before recomputing which dividers show.
 * Becoming visible also resyncs the dividers with the selected item.
 */
package cz.garrimex.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
import com.google.android.material.R as MaterialR
import cz.garrimex.hry.R
import resources.StyleableAttrs

class CustomBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = MaterialR.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr), OnItemSelectedListener {
    private var itemSelectedListener: OnItemSelectedListener? = null
    private val dividerColor: Int
    private val dividerWidth: Int
    private val dividerHeight: Int
    private val dividers: List<View>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS)
        // These hold resource ids, not resolved values. The colour is resolved in createDivider,
        // and the sizes go through getDimensionPixelSize there, where 0 means no size resource and
        // a zero dimension.
        dividerColor = typedArray.getResourceId(R.styleable.CustomBottomNavigationView_dividerColor, android.R.color.transparent)
        dividerHeight = typedArray.getResourceId(R.styleable.CustomBottomNavigationView_dividerHeight, 0)
        dividerWidth = typedArray.getResourceId(R.styleable.CustomBottomNavigationView_dividerWidth, 0)
        typedArray.recycle()
        val linear = ConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.bottomNavigationHeight)
            )
            // The count comes from menu as it stands when init runs, so the menu must already hold
            // at least one item; with none the count is -1 and List throws.
            val dividersCount = getDividersCount()
            val dividers = List(dividersCount) { createDivider(it) }
            dividers.forEachIndexed { index, view ->
                addView(view)
                val constraintSet = ConstraintSet()
                // Each pass clones the layout's current constraints, so the new divider's
                // constraints are added on top of those already set for earlier dividers.
                constraintSet.clone(this)
                constraintSet.connect(view.id, ConstraintSet.START, id, ConstraintSet.START)
                constraintSet.connect(view.id, ConstraintSet.END, id, ConstraintSet.END)
                constraintSet.connect(view.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
                // Places the divider at the boundary after the item with this index
                constraintSet.setHorizontalBias(view.id, computeGuidePercent(index))
                constraintSet.applyTo(this)
            }
        }
        dividers = linear.children.toList()
        addView(linear)
        setOnApplyWindowInsetsListener(null)
    }

    private fun getDividersCount(): Int = getItemsCount() - 1
    private fun getItemsCount(): Int = menu.size()

    /**
     * Gives the horizontal bias for the boundary after item index: with 4 items, dividers 0, 1 and
     * 2 get 0.25, 0.5 and 0.75.
     */
    private fun computeGuidePercent(index: Int): Float =
        (index + 1).toFloat() / getItemsCount()

    private fun createDivider(index: Int): View {
        val divider = View(context).apply {
            visibility = if (index == 0) View.GONE else View.VISIBLE
            setBackgroundColor(ContextCompat.getColor(context, dividerColor))
            layoutParams = FrameLayout.LayoutParams(
                if (dividerWidth != 0) resources.getDimensionPixelSize(dividerWidth) else 0,
                if (dividerHeight != 0) resources.getDimensionPixelSize(dividerHeight) else 0
            )
            id = View.generateViewId()
        }
        return divider
    }

    /**
     * Hides the dividers on both sides of the selected item, buttonIndex - 1 before it and
     * buttonIndex after it. For example, selecting item 2 of 4 hides dividers 1 and 2 and shows
     * divider 0.
     */
    private fun updateDividerVisibility(buttonIndex: Int) {
        dividers.forEachIndexed { index, divider ->
            val shouldHideDivider = index == buttonIndex || index == (buttonIndex - 1)
            divider.visibility = if (shouldHideDivider) View.GONE else View.VISIBLE
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        itemSelectedListener?.onNavigationItemSelected(item)
        // The item's order is used as its position, so the hidden dividers sit beside the selected
        // item only when orders run 0, 1, 2 in display order.
        updateDividerVisibility(item.order)
        return true
    }

    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        super.setOnItemSelectedListener(this)
        itemSelectedListener = listener
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            val selectedItem = menu.children
                .firstOrNull { it.itemId == selectedItemId }
            selectedItem?.run { updateDividerVisibility(order) }
        }
        super.setVisibility(visibility)
    }
}
