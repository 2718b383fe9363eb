/*
 * Binds a VendorItem's name as the text of a layout whose root view is itself a chip. The setter
 * raises bit 1 and invalidateAll raises bit 2, and either one makes executeBindings push the name
 * to the chip; nothing inside the item is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.games.list.VendorItem;

public class ChipBinding extends ChipViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ChipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the chip is the root view, so it is both the binding root and the chip field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Chip) bindings[0]
        );

        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observables are registered with zero local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setChipViewModel((VendorItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /** Set viewModel to a new value, and alert the binding. */
    public void setChipViewModel(VendorItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;

        VendorItem viewModel = this.viewModel;

        // A null item leaves the name null, so the chip's text is cleared; the selected state is
        // never read here.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chip, viewModelName);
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
            // The full-rebind bit is inside the 0x3 mask, so the first pass after construction
            // always sets the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
