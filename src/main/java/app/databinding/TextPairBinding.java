/*
 * Binds a row of two text views to a parcelable model through two adapters, which decide what each
 * text shows. setItem stores the model, marks bit 0x1 and requests a rebind. executeBindings then
 * hands the same model to both adapters.
 */
package app.databinding;

import android.view.View;

public class TextPairBinding extends TextPairBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root layout, and 1 and 2 are the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit that the 0x3 mask in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 takes a ParcelableItem, and other ids return false.
            setItem((seldarel.ui.ParcelableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(seldarel.ui.ParcelableItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        seldarel.ui.ParcelableItem model = mModel;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // adapters run while mModel is still null. After setItem the flags are 0x1, and they run
        // again with the new model.
        if ((dirtyFlags & 0x3L) != 0) {
                ui.view.TextBindingsKt.setContestRowLabel(this.firstText, model);
                ui.view.TextBindingsKt.setContestRowText(this.secondText, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
