/*
 * Shows an amount header inside a ConstraintLayout root. The AmountViewModel set as variable 1
 * supplies a header type, which executeBindings passes to TextViewBindings.setHeaderTypeText for
 * the single bound text view. Setting the model or invalidating sets a dirty bit and requests a
 * rebind. The pass reads the header type only when a bit is set and the model is non-null, and
 * applies null otherwise, so a null model still updates the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.games.list.AmountViewModel;
import app.games.header.AmountValue;
import app.view.binding.TextViewBindings;

public class BonusViewStateBinding extends BonusViewStateBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bound text view from slot 1 of the bindings array; only executeBindings writes to it.
     */
    private final MaterialTextView amountText;
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewState((AmountViewModel) value);
        return true;
    }

    public void setViewState(AmountViewModel amountViewModel) {
        this.viewState = amountViewModel;
        // Bit value 1 marks the view state as changed; mask 3 in executeBindings() also covers the
        // invalidate-all bit 2.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BonusViewStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0]);
        // Replaced by 2 through the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.stateLayout.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        this.amountText = materialTextView;
        materialTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AmountValue amountValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AmountViewModel amountViewModel = this.viewState;
        // Example: after setViewState(null) the flags are 1, so amountValue stays null and the
        // text view is still updated with null below.
        if ((dirtyFlags & 3) == 0 || amountViewModel == null) {
            amountValue = null;
        } else {
            amountValue = amountViewModel.getHeaderType();
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs for either bit; when neither is set the view keeps its last text.
            TextViewBindings.setHeaderTypeText(this.amountText, amountValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public BonusViewStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the tagged text view at 1; no views are located by id.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
}
