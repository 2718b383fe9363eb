/*
 * Binding for a list row with a BonusListButton and an icon, both located by view id, under a
 * ConstraintLayout root. It accepts a TopListOption as variable 1 and stores it, but no expression
 * reads it. executeBindings only clears the dirty flags, so setting the item changes nothing on
 * screen.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.garrimex.hry.seldarel.view.BonusListButton;

import seldarel.ui.TopListOption;

public class BonusListItemBinding extends BonusListItemBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to slots 1 and 2 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id is rejected with false.
        if (1 != variableId) {
            return false;
        }
        setItem((TopListOption) value);
        return true;
    }

    // the item is not bound to any view, so no rebind is requested
    public void setItem(TopListOption topListOption) {
        this.bonusItem = topListOption;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bonusListButton, 1);
        sViewsWithIds.put(R.id.bonusListIcon, 2);
    }

    private BonusListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BonusListButton) bindings[1], (ImageView) bindings[2]);
        // Overwritten by invalidateAll below, which sets 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pending flags are simply cleared; hasPendingBindings returns
        // false after this.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Even with no bound values this schedules a pass, and that pass only clears the flag
        // again.
        requestRebind();
    }

    public BonusListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
