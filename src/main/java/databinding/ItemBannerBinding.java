/*
 * Binds item_banner by passing its banner on to the included item_banner_contents binding held in
 * headerView. Setting the banner or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings hands the banner to the child only for those bits, then always runs the child's
 * own pending bindings. The lifecycle owner and invalidation are forwarded to the child.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.BonusItemBindingBase;
import app.databinding.HeaderBaseBinding;
import app.games.list.Banner2;
import cz.garrimex.hry.R;

/**
 * Binding of item_banner, a secondary banner in the games list: it wraps the included
 * item_banner_contents and hands it the banner.
 */
public class ItemBannerBinding extends HeaderBaseBinding {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The included layout sits in slot 1 under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_banner_contents"}, new int[]{1}, new int[]{R.layout.item_banner_contents});
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the observed fields watches the included binding.
        super(bindingComponent, root, 1, (BonusItemBindingBase) bindings[1]);
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(headerView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 with property id 0 counts here. It sets bit 1, which executeBindings
        // answers by running the child without setting the banner again.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observations follow this item's
        // lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is taken as the banner; any other id is rejected with false.
        if (1 == variableId) {
            setHeaderModel((Banner2) variable);
            return true;
        }
        return false;
    }

    public void setHeaderModel(@Nullable Banner2 headerModel) {
        // headerModel is inherited from HeaderBaseBinding; bit 2 marks it for the next
        // executeBindings.
        this.headerModel = headerModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // 0x6 is a new banner (2) or a full rebind (4); the child's own changes (1) only re-run it.
        if ((dirtyFlags & 0x6L) != 0) {
            headerView.setItem(this.headerModel);
        }
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a caller waiting on this binding also waits
        // for the included contents.
        return headerView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind redraws the included contents instead of
        // only sending the banner again.
        headerView.invalidateAll();
        requestRebind();
    }
}
