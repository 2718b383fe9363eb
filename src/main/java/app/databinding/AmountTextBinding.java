/*
 * Binds an AmountViewModel to a single text view. Setting the model marks bit 1 dirty and
 * schedules a rebind. executeBindings then reads the model's header type and hands it to
 * TextViewBindings.setHeaderTypeText. Bit 2 stands for a full rebind from invalidateAll, and
 * dirtyFlags is only read or written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.games.header.AmountValue;
import app.games.list.AmountViewModel;
import app.view.binding.TextViewBindings;

public class AmountTextBinding extends ViewModelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = null;
    }

    @NonNull
    private final MaterialTextView amountView;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public AmountTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree holds two bound views: the root layout at index 0 and the text view at index 1,
        // found by its binding tag because no ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private AmountTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The -1 placeholder is replaced by invalidateAll at the end of the constructor, which
        // also schedules the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (MaterialTextView) bindings[1];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled; false tells the caller this binding has no such variable.
        if (1 == variableId) {
            setViewModel((AmountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable AmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountViewModel viewModel = this.viewModel;
        AmountValue amountText = null;
        // Mask 3 covers both a model change (1) and a full rebind (2). With a null model
        // amountText stays null, and that null is still passed to the text binding below.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            amountText = viewModel.getHeaderType();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindings.setHeaderTypeText(this.amountView, amountText);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
