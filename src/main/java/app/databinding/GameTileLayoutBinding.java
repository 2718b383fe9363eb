/*
 * Binds a GetBonusStepItem to an image and two text views: its image URL, its text rendered as
 * HTML, and its step number as plain text. No LiveData is observed, so only setItem (bit 1) and
 * invalidateAll (bit 2) mark work. executeBindings applies all three values together when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.view.binding.ImageBindings;
import app.view.binding.TextViewBindings;
import bonus2.GetBonusStepItem;

public class GameTileLayoutBinding extends AbstractLabelPairBinding {
    /**
     * Both tables are null, so every view is found by its binding tag rather than through an
     * include or an id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    private GameTileLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; slots 1 to 3 are the image and the two text views passed to the
        // parent. No fields are observed.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        this.mIcon.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.mTitle.setTag((Object)null);
        this.mSubtitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false.
        if (1 == variableId) {
            this.setItem((GetBonusStepItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(GetBonusStepItem Item) {
        this.mItem = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        String mItemImageUrl = null;
        String mItemStepNumberStepNumber = null;
        String mItemText = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GetBonusStepItem mItem = this.mItem;
        // With a null item, all three values stay null and null is passed to each setter below.
        if ((dirtyFlags & 3L) != 0L) {
            if (mItem != null) {
                mItemImageUrl = mItem.getImageUrl();
                mItemStepNumberStepNumber = mItem.getStepNumber();
                mItemText = mItem.getText();
            }
        } else {
            mItemImageUrl = null;
            mItemStepNumberStepNumber = null;
            mItemText = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The three values are always applied together, even if only one of them differs from
            // the last pass.
            ImageBindings.loadImageOrHide(this.mIcon, mItemImageUrl);
            TextViewBindings.setHtmlText(this.mTitle, mItemText, true);
            TextViewBindingAdapter.setText(this.mSubtitle, mItemStepNumberStepNumber);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 so the next pass binds from the current item even if setItem was never
            // called.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public GameTileLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
