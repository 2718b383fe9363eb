/*
 * Binds the placeholder row, which has no variables and nothing to update. The constructor only
 * maps the root and tags it, and setVariable rejects every id. executeBindings and invalidateAll
 * do nothing, and hasPendingBindings always reports nothing pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_split_screen_empty, the row a split-screen game without variants shows; it binds
 * nothing.
 */
public class ItemSplitScreenEmptyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemSplitScreenEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array is not kept. The call walks the layout once, and setRootTag then
        // links the root view to this binding.
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
