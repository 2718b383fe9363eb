/*
 * Binding for a summary row with a title TextView and a value TextView under a ConstraintLayout
 * root, which is also exposed as summaryLayout. The BonusSummaryModel passed as variable 1 is only
 * stored in the field. invalidateAll sets bit 2 and requests a pass, and that pass just clears the
 * bit.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import app.games.list.BonusSummaryModel;

/**
 * No expressions are bound here; executeBindings() only clears the flags and the views are exposed as fields.
 */
public class BonusSummaryBinding extends BonusSummaryBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setSummary((BonusSummaryModel) value);
        return true;
    }

    // the summary is not bound to any view, so no rebind is requested
    public void setSummary(BonusSummaryModel bonusSummaryModel) {
        this.summary = bonusSummaryModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The value view lands in slot 1 and the title in slot 2; the constructor passes them to
        // the base in title-then-value order, so its indexes are reversed relative to this table.
        sparseIntArray.put(R.id.summaryValue, 1);
        sViewsWithIds.put(R.id.summaryTitle, 2);
    }

    private BonusSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[0] is the root layout, which the base stores as summaryLayout.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Only the root carries a binding tag; the two text views are found by id.
        this.summaryLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction or invalidateAll and the next executeBindings.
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

    public BonusSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
