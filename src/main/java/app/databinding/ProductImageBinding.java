/*
 * Binds a GameInfo's jackpot image URL into an image view, on a layout with several root views
 * that also has two guidelines and three dividers. The setter raises bit 1 and requests a rebind,
 * and executeBindings loads the image with a placeholder and a 0 dimension. Only the image view
 * changes per item; the other views are just exposed as fields.
 */
package app.databinding;

import cz.garrimex.hry.R;
import androidx.appcompat.content.res.AppCompatResources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.games.list.GameInfo;
import app.view.binding.ImageBindings;

public class ProductImageBinding extends GuidelineImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ProductImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The multi-root form of mapBindings takes the whole root array and fills six slots from
        // tagged views; the first root becomes the binding's root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductImageBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Indices follow the layout tags: the image is slot 0, and the guidelines arrive end first
        // at 1 and start at 2.
        super(bindingComponent, root[0]
                , 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (AppCompatImageView) bindings[0]
                , (View) bindings[5]
                , (View) bindings[3]
                , (View) bindings[4]
        );

        this.guidelineStart.setTag(null);
        this.guidelineEnd.setTag(null);
        this.imageView.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        // Tags every root view in the array with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing changes except through the setter.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((GameInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        java.lang.String viewModelJackpotImageUrl = null;

        GameInfo viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the URL null, and it is still passed on together with the
            // placeholder.
            if (viewModel != null) {
                viewModelJackpotImageUrl = viewModel.getJackpotUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes 0.0f in the position where InfoItemBinding passes a resource dimension.
            ImageBindings.loadRoundedImage(this.imageView
                    , viewModelJackpotImageUrl
                    , AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.image_placeholder)
                    , 0.0f
                    , null
            );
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
            // Bit 2 lies in the 0x3 mask, so the first pass after construction loads the image
            // even when no model has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
