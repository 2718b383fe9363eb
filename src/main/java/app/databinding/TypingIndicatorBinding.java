/*
 * Binding for the chat typing indicator row: a LinearLayout root holding one image that shows a
 * GIF asset. It extends PanelBinding, whose model field receives a TypingItem through setViewModel
 * or through setVariable with id 1. The image is loaded only on passes where dirty bit 0x2 is set,
 * and only invalidateAll sets that bit. So the asset loads on the first rebind and again after
 * each full invalidation, and the item never changes what is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.item.TypingItem;
import app.view.binding.ImageBindings;

public class TypingIndicatorBinding extends PanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ids to look up, mapBindings fills both slots itself: 0 for the root and 1 for the
     * loader image.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts all-ones, so pending work is reported until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatImageView loaderImage;

    public TypingIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TypingIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderImage = (AppCompatImageView) bindings[1];
        this.loaderImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; anything else returns false.
        if (1 == variableId) {
            setViewModel((TypingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TypingItem viewModel) {
        // Stores only, with no dirty bit or rebind; executeBindings never reads the item.
        this.model = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 0x2, so the asset loads; a later pass with no
        // invalidation sees 0 and skips the load.
        if ((dirtyFlags & 0x2L) != 0) {

            ImageBindings.loadAssetImage(this.loaderImage, "typing_loader.gif");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is what triggers the asset load on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
