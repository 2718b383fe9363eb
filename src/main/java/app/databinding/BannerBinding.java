/*
 * Binds a banner item by handing a Banner2 to an included item_banner_contents layout and
 * executing that child binding inside its own passes. The setter raises a dirty bit and requests a
 * rebind. executeBindings then passes the banner down and runs the child. Lifecycle owner,
 * invalidation and pending-work checks are all forwarded, so the parent and the child stay in
 * step.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.games.list.Banner2;

public class BannerBinding extends BonusItemHolderBindingBase {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root view at index 0 and takes binding index 1, which the
        // private constructor casts to the child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_banner_contents"}, new int[]{1}, new int[]{R.layout.item_banner_contents});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BonusItemBindingBase) bindings[1]
        );
        // Makes this binding the child's container, so rebind requests from the child run through
        // this binding.
        setContainedBinding(itemBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets dirty bit 1; any other id returns false and schedules nothing.
     */
    private boolean onChangeIncludedViewModel(BonusItemBindingBase ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedViewModel((BonusItemBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBannerViewModel((Banner2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerViewModel(@Nullable Banner2 viewModel) {
        this.itemState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner2 itemState = this.itemState;

        // Bit 2 (new banner) and bit 4 (full rebind) both pass the banner down, but bit 1 alone
        // only re-executes the child. Example: after invalidateAll the flags are 0x4, 0x4 & 0x6 is
        // nonzero, and the child receives the banner.
        if ((dirtyFlags & 0x6L) != 0) {
            itemBinding.setItem(itemState);
        }
        // Runs the child's pending bindings in the same pass, after it has the banner, so both
        // layouts show the same item.
        ViewDataBinding.executeBindingsOn(itemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only the full-rebind bit; the child is
            // invalidated too, so both layouts redraw everything.
            mDirtyFlags = 0x4L;
        }
        itemBinding.invalidateAll();
        requestRebind();
    }

}
