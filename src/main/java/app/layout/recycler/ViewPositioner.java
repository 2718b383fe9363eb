package app.layout.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out an added view at its original bounds, shifting it horizontally when it is centered.
 */
public class ViewPositioner {
    View view;
    RecyclerView.LayoutManager layoutManager;
    Rect originalBounds;
    Alignment alignment;

    public ViewPositioner(View view, RecyclerView.LayoutManager layoutManager, Rect originalBounds, Alignment alignment) {
        this.view = view;
        this.layoutManager = layoutManager;
        // Copied so later changes to the caller's Rect don't move this view.
        this.originalBounds = new Rect(originalBounds);
        this.alignment = alignment;
    }

    /**
     * Method for applying offset to original left and right bounds; the offset is used only for CENTER alignment
     */
    public void applyOffset(int offset) {
        // Left and right shift by the same offset, keeping the width; top and bottom never change.
        // E.g. left 10, right 60, offset 5 gives 15..65.
        if (alignment == Alignment.CENTER) {
            layoutManager.T0(view, originalBounds.left + offset, originalBounds.top,
                    originalBounds.right + offset, originalBounds.bottom);
        } else {
            layoutManager.T0(view, originalBounds.left, originalBounds.top,
                    originalBounds.right, originalBounds.bottom);
        }
    }
}
