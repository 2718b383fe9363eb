/*
 * Holds a JackpotCarouselItem for a layout whose root is a BonusListButton, without pushing any
 * model value into the view. Setting the model only stores it. The dirty flags therefore change
 * only through invalidateAll and are cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.seldarel.view.BonusListButton;

import app.jackpot2.JackpotCarouselItem;

public class BonusListButtonBinding2 extends BonusListButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, and the
     * next executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public BonusListButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    private BonusListButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (BonusListButton) bindings[0]);
        this.bonusListButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken; a value of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setModel((JackpotCarouselItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so a new model leaves hasPendingBindings
     * unchanged.
     */
    public void setModel(@Nullable JackpotCarouselItem Model) {
        this.viewModel = Model;
    }

    // The model is not bound to any view, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
}
