/*
 * Holds the single image view of a loyalty-point row and keeps the point handed to it, but binds
 * nothing from that point. The constructor tags the image and calls invalidateAll to mark the
 * binding as needing a pass. The first executeBindings only clears that mark. setCounter, reached
 * directly or through setVariable with id 1, stores the value without scheduling another pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.games.list.CalverioPointsItem;

/**
 * Binding of item_banner_calverio_check, a fulfilled loyalty point. The layout is one image with
 * no expressions.
 */
public class ItemBannerBonusomatCheckBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView rootImage;

    @Nullable
    protected CalverioPointsItem mCounter;

    /**
     * Starts at -1 only until the constructor's invalidateAll sets it to 1. executeBindings sets
     * it to 0, and hasPendingBindings reports any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemBannerBonusomatCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot puts the root image at index 0, which the private constructor
        // then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBannerBonusomatCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootImage = (ImageView) bindings[0];
        this.rootImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (1 == variableId) {
            setCounter((CalverioPointsItem) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the point; nothing in the layout is bound to it.
     */
    public void setCounter(@Nullable CalverioPointsItem counter) {
        this.mCounter = counter;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
