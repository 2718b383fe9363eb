/*
 * Binds a carousel row whose root is a RecyclerView, passed to the NestedListBinding base as its
 * list. The constructor clears the list's tag and schedules one pass, and that pass only resets
 * the dirty mark. setVariable reports id 1 as handled without keeping the value, so setting it
 * never changes the view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.NestedListBinding;

/**
 * Binding of item_contest_upcoming_carousel: the root is the carousel's list; the adapter fills it. The row's item is only stored.
 */
public class ItemContestUpcomingCarouselBinding extends NestedListBinding {
    private long mDirtyFlags = -1L;

    public ItemContestUpcomingCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemContestUpcomingCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        // The list view is the root, so this tag and the root tag set next both belong to the same
        // view.
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return 1 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
