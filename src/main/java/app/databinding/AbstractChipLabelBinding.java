/*
 * Base binding for a layout that holds one Material chip; ChipBadgeBinding extends it and binds
 * the chip to a VendorItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.games.list.VendorItem;

public abstract class AbstractChipLabelBinding extends ViewDataBinding {

    @NonNull
    public final Chip chip;

    /**
     * Stored by the subclass setter and read on each binding pass; it may be null.
     */
    @Bindable
    protected VendorItem viewModel;

    protected AbstractChipLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

}
