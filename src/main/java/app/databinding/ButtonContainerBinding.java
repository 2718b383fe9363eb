/*
 * Concrete binding for a container layout whose one mapped child is the action button, found by
 * resource id into slot 1; slot 0 holds the ConstraintLayout root. The button is passed up to
 * ActionButtonBinding2. A JackpotButtonItem comes in through setViewModel or through setVariable
 * with id 1. The standard dirty-flag cycle runs: invalidateAll sets 0x2 and requests a rebind, and
 * executeBindings clears the flags. No view property is driven by the item, so getViewModel in the
 * base class is how other code reads it back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.jackpot2.JackpotButtonItem;
import cz.garrimex.hry.R;

public class ButtonContainerBinding extends ActionButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast of bindings[1] in the private constructor; mapBindings is
        // told to allocate 2 slots.
        sViewsWithIds.put(R.id.actionButton, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ButtonContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout's view model uses id 1, while the age-limit bindings use id 2; any other id
        // returns false.
        if (1 == variableId) {
            setViewModel((JackpotButtonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable JackpotButtonItem viewModel) {
        // Stores only, with no dirty flag and no rebind, so setting a new item leaves the button
        // untouched.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending bits without any view work, so hasPendingBindings returns false
            // afterwards.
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
