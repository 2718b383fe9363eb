package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.garrimex.hry.seldarel.view.BonusListButton;

import app.base2.ResourceIds;
import seldarel.ui.TopListOption;

/**
 * This row binds no expressions; the button and icon are only exposed as fields.
 */
public class BonusListItemBinding extends BonusListItemBindingBase {
    private static final androidx.databinding.n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    @Override
    public boolean O(int variableId, Object value) {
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
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 1 and 2 must match the BonusListButton and ImageView casts in the private
        // constructor.
        sparseIntArray.put(ResourceIds.bonusListButton, 1);
        sViewsWithIds.put(ResourceIds.bonusListIcon, 2);
    }

    private BonusListItemBinding(androidx.databinding.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BonusListButton) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        M(view);
        w();
    }

    @Override
    protected void l() {
        // No expression reads bonusItem, so clearing the flags is the whole pass; v() stays true
        // only until this first runs.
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

    public BonusListItemBinding(androidx.databinding.e_2 bindingComponent, View view) {
        // The count 3 is one past the highest bindings index read in the private constructor (2 +
        // 1).
        this(bindingComponent, view, androidx.databinding.n_2.z(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
