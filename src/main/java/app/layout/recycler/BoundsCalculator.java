package app.layout.recycler;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

public class BoundsCalculator {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    public BoundsCalculator(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    /**
     * A size of 0 or less means no fixed extent, so position alone never ends the layout.
     */
    public static boolean hasExtent(LayoutSpec spec) {
        return spec.size > 0;
    }

    /**
     * Method for checking if current {@link LayoutState} leads into layout out of layout bounds
     */
    public static boolean isOutOfBounds(int halfWidth, int halfHeight, int maxWidth, int maxHeight, LayoutState state) {
        // Once position reaches size, the layout is done whatever the alignment.
        if (hasExtent(state.spec) && state.position == state.spec.size) {
            return true;
        }
        // CENTER falls through to the LEFT check. E.g. halfWidth 100, halfHeight 30, maxHeight
        // 120: 130 > 120, so LEFT is out of bounds.
        switch (state.spec.alignment) {
            case RIGHT:
                return !(halfWidth - halfHeight >= maxWidth);
            case LEFT:
            default:
                return !(halfWidth + halfHeight <= maxHeight);
        }
    }

    /**
     * Returns the anchor point for the alignment of the given state.
     */
    public Point getAnchorPoint(LayoutState state) {
        // CENTER uses the left anchor as well; y is the same for every alignment.
        switch (state.spec.alignment) {
            case RIGHT:
                return new Point(getRightBound(), getAvailableHeight());
            case LEFT:
            default:
                return new Point(getLeftPadding(), getAvailableHeight());
        }
    }

    /**
     * Method return minimul left bound defined by takking padding into account.
     */
    public int getLeftPadding() {
        return recyclerView.getPaddingLeft();
    }

    // Right edge of the layout area, taken from the layout manager.
    public int getRightBound() {
        return layoutManager.H0() - layoutManager.p();
    }

    public int getAvailableHeight() {
        return layoutManager.u();
    }

    /**
     * Width between the left padding and the right bound.
     */
    public int getAvailableWidth() {
        // E.g. left padding 16 and right bound 376 give 360.
        return getRightBound() - getLeftPadding();
    }
}
