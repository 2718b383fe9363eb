/*
 * Binds a SessionExpiredItem to a layout whose root, a text view, is the only bound view. Setting
 * the item only stores it. executeBindings clears the dirty bits without writing to the view, so a
 * pass just ends the pending state reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.chat.item.SessionExpiredItem;

public class ValueTextBinding extends ValueBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = null;
    }

    @NonNull
    private final MaterialTextView valueText;
    private long dirtyFlags;

    public ValueTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: with no ids mapped, the root text view at index 0 is the only entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ValueTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Replaced by invalidateAll below, which sets bit 2 and schedules the first pass.
        this.dirtyFlags = -1;
        this.valueText = (MaterialTextView) bindings[0];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setValueModel((SessionExpiredItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setValueModel(@Nullable SessionExpiredItem valueModel) {
        // No dirty bit, property notification or rebind request follows the assignment.
        this.valueModel = valueModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Nothing is observed (local field count 0), so no field change can lead to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
