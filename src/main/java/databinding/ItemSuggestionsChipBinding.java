/*
 * Shows a suggestion's name on a Material chip. setItem stores the ProductItem, sets the item bit
 * and asks for a rebind. executeBindings writes the name as the chip's text when either the item
 * bit or the full-rebind bit from invalidateAll is set. Flags are read and cleared together under
 * the lock, so a change arriving mid-pass leaves its own bit for the next pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import app.games.list.ProductItem;

/**
 * Binding of item_suggestions_chip, a recent search: the chip is the root and shows the
 * suggestion's name.
 */
public class ItemSuggestionsChipBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Chip itemContainer;

    @Nullable
    protected ProductItem mItem;

    private long mDirtyFlags = -1L;

    public ItemSuggestionsChipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSuggestionsChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (Chip) bindings[0];
        this.itemContainer.setTag(null);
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
            setItem((ProductItem) variable);
            return true;
        }
        return false;
    }

    /**
     * Accepts null, which executeBindings turns into an empty chip.
     */
    public void setItem(@Nullable ProductItem item) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is a new item and bit 2 a full rebind; without an item the chip is emptied.
        if ((dirtyFlags & 0x3L) != 0) {
            ProductItem item = this.mItem;
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so rebinding the same name leaves the chip untouched.
            TextViewBindingAdapter.setText(this.itemContainer, item != null ? item.getName() : null);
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
            // For example, construction leaves 0x2 and a first setItem makes it 0x3.
            // executeBindings masks with 0x3, finds a nonzero result, sets the text and leaves 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
