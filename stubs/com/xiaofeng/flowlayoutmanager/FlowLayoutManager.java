// Stands in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager (FlowLayoutManager library; no
// registry serves it): lays the items out in lines like words in a paragraph, a new line when the
// next item would not fit. The search screen's recent searches use it; it lays out every item
// (the list is short) and does not scroll.
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private Alignment alignment = Alignment.LEFT;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineStart = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            if (x > 0 && x + childWidth > width) {
                shiftLine(lineStart, getChildCount() - 1, width - x);
                x = 0;
                y += lineHeight;
                lineHeight = 0;
                lineStart = getChildCount() - 1;
            }
            int left = getPaddingLeft() + x;
            layoutDecorated(child, left, y, left + childWidth, y + childHeight);
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        shiftLine(lineStart, getChildCount(), width - x);
    }

    /** Moves the items of one line right by the free space (RIGHT) or half of it (CENTER). */
    private void shiftLine(int from, int to, int freeSpace) {
        int shift = alignment == Alignment.RIGHT ? freeSpace : alignment == Alignment.CENTER ? freeSpace / 2 : 0;
        for (int i = from; i < to && shift > 0; i++) getChildAt(i).offsetLeftAndRight(shift);
    }
}
