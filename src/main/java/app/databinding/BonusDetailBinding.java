/*
 * Binds a bonus detail screen: a root ConstraintLayout holding an included loading/error layout (a
 * ResultStatusBinding) and a RecyclerView found by id. The only bound variable is the
 * BonusDetailViewModel, and it is handed to the included binding as its view model; nothing else
 * in this layout reads it. Setting it or invalidating marks dirty bits and requests a rebind, and
 * executeBindings later copies the model into the include and then runs the include's own pending
 * bindings. Lifecycle owner, invalidation and pending checks are all forwarded to the include, so
 * the two behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.hry.R;
import res.LayoutIds;
import cz.garrimex.hry.bonuses.detail.BonusDetailViewModel;

public class BonusDetailBinding extends BonusDetailBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Binding of the included layout, which mapBindings places at slot 1 of the bindings array.
     */
    private final ResultStatusBinding loadingError;

    private final ConstraintLayout rootLayout;

    /**
     * Dirty bits: 1 means the detail model changed and 2 means everything must be rebound;
     * executeBindings tests both with mask 3.
     */
    private long mDirtyFlags;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include keeps its own lifecycle owner, so without this forward its LiveData-backed
        // expressions would not be observed.
        this.loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 2 belongs to this layout; other ids return false so the caller knows
        // the value was not taken.
        if (2 != variableId) {
            return false;
        }
        setDetail((BonusDetailViewModel) value);
        return true;
    }

    public void setDetail(BonusDetailViewModel bonusDetailViewModel) {
        this.bonusDetail = bonusDetailViewModel;
        // The flag is changed under the lock because executeBindings reads and clears it under the
        // same lock.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Three slots: the root at 0, the include at 1 and the RecyclerView at 2; the include sits
        // inside root view 0.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_loading_error"}, new int[]{1}, new int[]{LayoutIds.layout_loading_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bonusDetailList, 2);
    }

    private BonusDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2]);
        // This value is only a starting point; invalidateAll at the end of the constructor
        // replaces it with 2.
        this.mDirtyFlags = -1L;
        ResultStatusBinding resultStatusBinding = (ResultStatusBinding) bindings[1];
        this.loadingError = resultStatusBinding;
        // Registers this binding as the include's container so the two stay linked.
        setContainedBinding(resultStatusBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BonusDetailViewModel bonusDetailViewModel = this.bonusDetail;
        // The model is handed over only when bit 1 or bit 2 is set.
        if ((dirtyFlags & 3) != 0) {
            this.loadingError.setViewModel(bonusDetailViewModel);
        }
        // Runs the include's pending bindings on every pass, whatever this binding's own flags
        // were.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.loadingError);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        return this.loadingError.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the include so that it rebinds in the same pass.
        this.loadingError.invalidateAll();
        requestRebind();
    }

    public BonusDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
