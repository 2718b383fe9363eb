package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;
import app.base2.DrawableIds;
import app.games.list.VeldaVia;
import app.view.binding.ImageBindings;
import resources.DrawableResources;

/**
 * This layout has several top-level views, so it is built from a View array rather than a single
 * root.
 */
public class BonusItemBinding extends BonusItemBindingBase {
    private static final androidx.databinding.n_2.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    @Override
    public boolean O(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setItem((VeldaVia) value);
        return true;
    }

    @Override
    public void setItem(VeldaVia banner) {
        this.bonusItem = banner;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        d(1);
        super.F();
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BonusItemBinding(androidx.databinding.e_2 bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes the root; the icon, title and subtitle come from bindings indices 0, 1
        // and 2.
        super(bindingComponent, views[0], 0, (ImageView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        N(views);
        w();
    }

    @Override
    protected void l() {
        long dirtyFlags;
        String buttonText;
        String title;
        String imageUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VeldaVia banner = this.bonusItem;
        // A null banner, or a pass with neither bit set, leaves all three values null; the views
        // are written with them only when mask 3 matches.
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
            // The placeholder drawable is always passed, including when imageUrl is null.
            ImageBindings.loadRoundedImage(this.iconView, imageUrl, DrawableResources.getDrawable(this.iconView.getContext(), DrawableIds.imagePlaceholder), 0.0f, null);
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.subtitleView, buttonText);
        }
    }

    @Override
    public boolean v() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        F();
    }

    public BonusItemBinding(androidx.databinding.e_2 bindingComponent, View[] views) {
        // The count 3 is one past the highest bindings index read in the private constructor (2 +
        // 1).
        this(bindingComponent, views, androidx.databinding.n_2.A(bindingComponent, views, 3, sIncludes, sViewsWithIds));
    }
}
