/*
 * Renders a ValidForItem's text as HTML into a single TextView. setItem stores the item in the
 * parent's viewModel field, sets bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings reads the text and applies it only when one of those bits is set, and no
 * LiveData is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.binding.TextViewBindings;
import bonus2.ValidForItem;

public class TitleBindingImpl2 extends TitleLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    private TitleBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 is titleText; no fields are observed.
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the item; any other id returns false.
            this.setItem((ValidForItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(ValidForItem Item) {
        this.viewModel = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        String mItemText = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the bits inside the lock, so an item set during the pass marks bit
            // 1 again for the next pass.
            this.dirtyFlags = 0L;
        }

        ValidForItem mItem = this.viewModel;
        // With a null item, mItemText stays null and setHtmlText receives null.
        if ((dirtyFlags & 3L) != 0L && mItem != null) {
            mItemText = mItem.getText();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindings.setHtmlText(this.titleText, mItemText, true);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 so the next pass binds from the current item even before setItem is
            // called.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public TitleBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and titleText, both found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
}
