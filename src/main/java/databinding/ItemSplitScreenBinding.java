/*
 * Shows one split-screen variant's picture. setItem stores the item, sets the item bit and asks
 * for a rebind. executeBindings then loads the item's image URL into the root image with Glide.
 * The constructor's invalidateAll sets the full-rebind bit, so the first pass loads an image as
 * soon as an item is present.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import app.games.list.SplitScreenGameItem;

/**
 * Binding of item_split_screen_game, one variant of a split-screen game: the image is the root and
 * shows the variant's picture.
 */
public class ItemSplitScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView image;

    @Nullable
    protected SplitScreenGameItem mItem;

    private long mDirtyFlags = -1L;

    public ItemSplitScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSplitScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setItem((SplitScreenGameItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable SplitScreenGameItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setItem arriving during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is a new item and bit 2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0 && this.mItem != null) {
            // With a null item no request is made and the image is left as it was. Otherwise
            // into(image) replaces any earlier Glide request on this view, so a reused row shows
            // the newly set item.
            Glide.with(this.image).load(this.mItem.getImageUrl()).into(this.image);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
