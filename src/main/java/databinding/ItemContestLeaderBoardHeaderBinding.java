/*
 * Binds the leaderboard's header row, which has no values to fill. The constructor clears the
 * root's tag and schedules one pass, and that pass only resets the dirty mark so
 * hasPendingBindings turns false. setVariable answers true for id 1 without keeping the value, so
 * a caller that sets it gets success while the view does not change.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding of item_contest_leader_board_header: the leaderboard's column titles, with no expressions. The row's item is only stored.
 */
public class ItemContestLeaderBoardHeaderBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public ItemContestLeaderBoardHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemContestLeaderBoardHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the mark to 1, so the binding counts as pending until the first executeBindings
        // clears it.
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
