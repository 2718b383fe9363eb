package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LayoutIds;
import app.base2.ResourceIds;
import cz.garrimex.hry.bonuses.detail.BonusDetailViewModel;

public class BonusDetailBinding extends BonusDetailBindingBase {
    private static final androidx.databinding.n_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ResultStatusBinding loadingError;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    /**
     * Passes the lifecycle owner on so the included error layout gets the same owner as this
     * binding.
     */
    @Override
    public void L(androidx.lifecycle.r_2 lifecycleOwner) {
        super.L(lifecycleOwner);
        this.loadingError.L(lifecycleOwner);
    }

    @Override
    public boolean O(int variableId, Object value) {
        // Only variable id 2 is accepted; any other id returns false and leaves bonusDetail
        // unchanged.
        if (2 != variableId) {
            return false;
        }
        setDetail((BonusDetailViewModel) value);
        return true;
    }

    public void setDetail(BonusDetailViewModel bonusDetailViewModel) {
        this.bonusDetail = bonusDetailViewModel;
        synchronized (this) {
            // Bit value 1 marks the view model as changed; l() rebinds when this bit or the
            // invalidate-all bit 2 is set, which is mask 3.
            this.mDirtyFlags |= 1L;
        }
        d(2);
        super.F();
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        androidx.databinding.n_2.i_2 includedLayouts = new androidx.databinding.n_2.i_2(3);
        sIncludes = includedLayouts;
        // Include index 1 must match the bindings[1] cast to ResultStatusBinding in the private
        // constructor.
        includedLayouts.a(0, new String[]{"layout_loading_error"}, new int[]{1}, new int[]{LayoutIds.layoutLoadingError});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The list view must sit at index 2, where the private constructor reads it as a
        // RecyclerView.
        sparseIntArray.put(ResourceIds.bonusDetailList, 2);
    }

    private BonusDetailBinding(androidx.databinding.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2]);
        // Every bit starts set, but the w() call at the end of this constructor replaces the value
        // with 2, so the first pass runs as a full invalidation.
        this.mDirtyFlags = -1L;
        ResultStatusBinding resultStatusBinding = (ResultStatusBinding) bindings[1];
        this.loadingError = resultStatusBinding;
        K(resultStatusBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        M(view);
        w();
    }

    @Override
    protected void l() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets a
        // fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BonusDetailViewModel bonusDetailViewModel = this.bonusDetail;
        if ((dirtyFlags & 3) != 0) {
            this.loadingError.setViewModel(bonusDetailViewModel);
        }
        androidx.databinding.n_2.n(this.loadingError);
    }

    @Override
    public boolean v() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingError.v();
    }

    @Override
    public void w() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.loadingError.w();
        F();
    }

    public BonusDetailBinding(androidx.databinding.e_2 bindingComponent, View view) {
        // The count 3 is one past the highest bindings index read in the private constructor (2 +
        // 1).
        this(bindingComponent, view, androidx.databinding.n_2.z(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
