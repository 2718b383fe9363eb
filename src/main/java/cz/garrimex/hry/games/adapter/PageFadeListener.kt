/*
 * Acts as a ViewPager2 page callback. During a swipe it animates the pager's height between the
 * heights of the two visible pages and fades the marked child views on both pages. It reaches the
 * page views through the pager's first child, the internal RecyclerView, and its
 * LinearLayoutManager. Nothing happens until setViewPager attaches it, and reattaching unregisters
 * it from the previous pager first.
 */
package cz.garrimex.hry.games.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cz.garrimex.hry.R

class PageFadeListener : ViewPager2.OnPageChangeCallback() {

    private var viewPager: ViewPager2? = null

    private val fadeViewIds = setOf(
        R.id.fadingViewPrimary,
        R.id.fadingViewSecondary,
        R.id.fadingViewTertiary
    )

    /**
     * Returns null when no pager is set, or when its first child is not a RecyclerView with a
     * LinearLayoutManager; onPageScrolled then does nothing.
     */
    private fun findLinearLayoutManager() = (viewPager?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager

    /**
     * Measures at the view's current width with an unconstrained height, giving the content's
     * natural height.
     */
    private fun measureHeight(view: View): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        return view.measuredHeight
    }

    private fun adjustHeight(leftView: View, rightView: View?, positionOffset: Float) {
        viewPager?.let { viewPager ->
            val leftViewHeight = measureHeight(leftView)
            val params = viewPager.layoutParams
            val targetHeight =
                rightView?.let { rightView ->
                    val rightViewHeight = measureHeight(rightView)
                    // Linear interpolation between the two heights: with left 200, right 300 and
                    // offset 0.25, the result is 200 + (100 × 0.25) = 225.
                    leftViewHeight + ((rightViewHeight - leftViewHeight) * positionOffset).toInt()
                } ?: leftViewHeight
            params.height = targetHeight
            viewPager.layoutParams = params
            viewPager.invalidate()
        }
    }

    /**
     * Alpha falls from 1 at offset 0 to 0.5 at 0.25, and is 0 from 0.5 on, so each page is fully
     * faded over half the swipe.
     */
    private fun alphaFor(offset: Float) = if (offset > 0.5f) 0f else (1 - 2 * offset)

    private fun fadeViews(view: View?, offset: Float) {
        fadeViewIds
            .mapNotNull { id -> view?.findViewById<View>(id) }
            .forEach { view -> view.alpha = alphaFor(offset) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        findLinearLayoutManager()?.let { linearLayoutManager ->
            val leftView = linearLayoutManager.findViewByPosition(position)
            if (leftView != null) {
                val rightView = linearLayoutManager.findViewByPosition(position + 1)
                adjustHeight(leftView, rightView, positionOffset)
                fadeViews(leftView, positionOffset)
                // The right page gets the mirrored offset, so it fades in as the left fades out:
                // an offset of 0.75 gives the right page alpha 0.5.
                fadeViews(rightView, 1 - positionOffset)
            }
        }
    }

    fun setViewPager(value: ViewPager2?) {
        // The equality check avoids registering twice on the same pager.
        if (viewPager != value) {
            viewPager?.unregisterOnPageChangeCallback(this)
            viewPager = value
            value?.registerOnPageChangeCallback(this)
        }
    }
}
