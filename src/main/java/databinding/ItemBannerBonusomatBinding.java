/*
 * Maps six child views of a banner page to public fields and binds nothing else. The dirty flags
 * only track whether a rebind is pending: invalidateAll sets one bit and requests a rebind, and
 * executeBindings clears it without touching a view. So neither setting the item nor a rebind
 * changes what is shown.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.games.list.BannerPosition;
import cz.garrimex.hry.R;

/**
 * Binding of item_banner_calverio, the loyalty-points page of the primary banners. It has no
 * expressions: the views come by id and BannerAdapter fills them.
 */
public class ItemBannerBonusomatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot that the constructor casts into the matching field, so these
        // numbers must stay in step with the bindings indexes used there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.chipRecycler, 4);
        sViewsWithIds.put(R.id.buttonFirst, 5);
        sViewsWithIds.put(R.id.buttonSecond, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final RecyclerView chipRecycler;
    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final MaterialButton buttonSecond;

    @Nullable
    protected BannerPosition mItem;

    private long mDirtyFlags = -1L;

    public ItemBannerBonusomatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBannerBonusomatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange is never given a change to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root is reached through a binding tag, so only its tag is cleared; the other
        // views come by id.
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.subtitle = (TextView) bindings[3];
        this.chipRecycler = (RecyclerView) bindings[4];
        this.buttonFirst = (MaterialButton) bindings[5];
        this.buttonSecond = (MaterialButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is stored as the item; any other id returns false.
        if (1 == variableId) {
            setItem((BannerPosition) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the item; nothing in the layout is bound to it.
     */
    public void setItem(@Nullable BannerPosition item) {
        this.mItem = item;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does; no view depends on the item or on the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
