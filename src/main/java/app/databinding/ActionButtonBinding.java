/*
 * Binds a ButtonItem to one MaterialButton, which is the layout's root view, by setting the
 * button's enabled state and text. Setting a model, or a full invalidation, records a dirty bit
 * under the object's lock and requests a rebind. executeBindings later takes and clears those
 * bits. It pushes the model's values to the button only when one of the relevant bits was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.item.ButtonItem;

public class ActionButtonBinding extends ButtonOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Dirty bits: 0x1 means a new model was set and 0x2 means a full invalidation. The field
     * starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array, so index 0 is the root button that the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    private ActionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[0]);
        this.button.setTag(null);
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
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setModel((ButtonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ButtonItem Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ButtonItem model = viewModel;
        // Mask 0x3 covers both bits, so either a new model or a full invalidation refreshes the
        // button. With a null model the button ends up disabled and given null text.
        long modelDirtyFlags = dirtyFlags & 0x3L;
        boolean modelEnabledFlag;
        String modelLabelGetValue;
        if (modelDirtyFlags != 0L && model != null) {
            modelEnabledFlag = model.isEnabled();
            modelLabelGetValue = model.getLabel();
        } else {
            modelEnabledFlag = false;
            modelLabelGetValue = null;
        }
        if (modelDirtyFlags != 0L) {
            this.button.setEnabled(modelEnabledFlag);
            TextViewBindingAdapter.setText(this.button, modelLabelGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the field.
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
