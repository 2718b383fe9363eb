/*
 * Base binding for a layout whose root is a single Material chip bound to a VendorItem;
 * ChipBinding extends it and sets the chip's text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.games.list.VendorItem;

public abstract class ChipViewBinding extends ViewDataBinding {

    @NonNull
    public final Chip chip;

    /**
     * Stays null until the subclass setter runs.
     */
    @Bindable
    protected VendorItem viewModel;

    protected ChipViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

}
