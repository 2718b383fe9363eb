/*
 * Shows one text label whose content setBonusHeaderText picks from a BonusHeaderItem's header type
 * ordinal. The label is the layout's root and only view, mapped into slot 0. setItem stores the
 * item and sets 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings passes
 * the ordinal to setBonusHeaderText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.binding.TextViewBindings;
import bonus2.BonusHeaderItem;

public class LabelBinding extends EmptyStateBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mLabel;

    private long mDirtyFlags = -1;
    public LabelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView itself, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mLabel = (android.widget.TextView) bindings[0];
        this.mLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false and stores nothing.
        if (1 == variableId) {
            setItem((BonusHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BonusHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a change report is always declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0, so a null item still sends 0 to setBonusHeaderText instead of skipping
        // the call.
        int itemHeaderTypeOrdinal = 0;
        BonusHeaderItem item = mItem;

        // Mask 0x3: a new item or a full rebind re-reads the ordinal.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.headerTypeOrdinal
                itemHeaderTypeOrdinal = item.getHeaderTypeOrdinal();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindings.setBonusHeaderText(this.mLabel, itemHeaderTypeOrdinal);
        }
    }
}
