/*
 * Binds a VendorItem to a chip inside a constraint layout, showing the item's name and mirroring
 * its selected state as the chip's checked state. The setter raises bit 1 and requests a rebind,
 * and executeBindings reads both properties and applies them together. Nothing is observed, so
 * later changes inside the item only show after the setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.games.list.VendorItem;
import app.view.binding.ButtonBindings;

public class ChipBadgeBinding extends AbstractChipLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ChipBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by layout tags: the root layout at index 0 and the chip at index
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChipBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Chip) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBadgeViewModel((VendorItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBadgeViewModel(@Nullable VendorItem viewModel) {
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
        boolean viewModelSelected = false;
        java.lang.String viewModelName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        VendorItem viewModel = this.viewModel;

        // Bit 1 (new item) or bit 2 (full rebind) refreshes the chip. With a null item the name
        // stays null and selected stays false, so the chip is left with no text and unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelSelected = viewModel.isSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chip, viewModelName);

            ButtonBindings.setChipChecked(this.chip, viewModelSelected);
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
            // Only the full-rebind bit remains, and it lies inside the 0x3 mask, so the next pass
            // rebinds the chip.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
