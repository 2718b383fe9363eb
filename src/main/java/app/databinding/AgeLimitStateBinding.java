/*
 * Binding for a layout with no bound views besides its ConstraintLayout root. A StateViewModel is
 * stored through setViewState, or through setVariable with id 2, into the inherited viewModel
 * field. The usual dirty-flag cycle runs, but executeBindings only clears the flags, so nothing on
 * screen depends on the stored state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.base.StateViewModel;

public class AgeLimitStateBinding extends DataBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts all-ones, so the binding reports pending work until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AgeLimitStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because only the root layout is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AgeLimitStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewState((StateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable StateViewModel viewState) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = viewState;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every pending bit, including the 0x2 set by invalidateAll, without touching
            // any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
