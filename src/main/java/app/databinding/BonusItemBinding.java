/*
 * Binds one Banner2 to an icon and two text views. The layout has several root views, so
 * construction and root tagging work on a View array, with views[0] passed up as the root. Setting
 * the item or invalidating sets a dirty bit and requests a rebind, and executeBindings then reads
 * the title, image URL and button text from the banner and pushes them into the views. A null
 * banner clears all three views, because null values are still applied whenever a dirty bit is
 * set.
 */
package app.databinding;

import cz.garrimex.hry.R;
import androidx.appcompat.content.res.AppCompatResources;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.games.list.Banner2;
import app.view.binding.ImageBindings;

public class BonusItemBinding extends BonusItemBindingBase {
    /**
     * With no includes and no views located by id, every bound view is found by its tag during
     * mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidate; mask 3 covers both.
     */
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setItem((Banner2) value);
        return true;
    }

    @Override
    public void setItem(Banner2 banner) {
        this.bonusItem = banner;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BonusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0, (ImageView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Tags every root view, so the binding can be looked up from any of them.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String buttonText;
        String title;
        String imageUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Banner2 banner = this.bonusItem;
        // Example: setItem(null) leaves the flags at 1, so this branch yields nulls and the block
        // below clears the image and both texts.
        if ((dirtyFlags & 3) == 0 || banner == null) {
            imageUrl = null;
            title = null;
            buttonText = null;
        } else {
            title = banner.getTitle();
            imageUrl = banner.getImageUrl();
            buttonText = banner.getButtonText();
        }
        if ((dirtyFlags & 3) != 0) {
            // The placeholder drawable is resolved from the icon's own context on every pass.
            ImageBindings.loadRoundedImage(this.iconView, imageUrl, AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.imagePlaceholder), 0.0f, null);
            TextViewBindingAdapter.setText(this.titleView, title);
            // The subtitle view shows the banner's button text.
            TextViewBindingAdapter.setText(this.subtitleView, buttonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Assigns rather than ORs, which drops a pending bit 1; bit 2 alone still passes the
        // mask-3 checks and forces a full rebind.
        requestRebind();
    }

    public BonusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
    }
}
