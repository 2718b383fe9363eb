package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import app.base2.ResourceIds;
import app.games.list.BonusSummaryModel;

/**
 * No expressions are bound here; l() only clears the flags and the views are exposed as fields.
 */
public class BonusSummaryBinding extends BonusSummaryBindingBase {
    private static final androidx.databinding.n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @Override
    public boolean O(int variableId, Object value) {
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
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The value view is index 1 and the title index 2; the private constructor passes them to
        // the base in title, value order.
        sparseIntArray.put(ResourceIds.summaryValue, 1);
        sViewsWithIds.put(ResourceIds.summaryTitle, 2);
    }

    private BonusSummaryBinding(androidx.databinding.e_2 bindingComponent, View view, Object[] bindings) {
        // Index 0 is the root layout, exposed as summaryLayout.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.summaryLayout.setTag(null);
        M(view);
        w();
    }

    @Override
    protected void l() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean v() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        F();
    }

    public BonusSummaryBinding(androidx.databinding.e_2 bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.n_2.z(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
