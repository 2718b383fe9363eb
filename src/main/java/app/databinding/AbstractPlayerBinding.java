/*
 * Base for a header row that shows a MainHeaderItem with a title, subtitle, icon, progress bar,
 * texture surface, divider and action button. PlayerBinding maps these views from its inflated
 * layout and passes them to the constructor in the declared order. The item field is filled by
 * that subclass's setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bonus2.MainHeaderItem;

public abstract class AbstractPlayerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier mBarrier;
    @NonNull
    public final android.widget.Button mActionButton;
    @NonNull
    public final android.widget.ImageView mIcon;
    @NonNull
    public final android.widget.ProgressBar mProgress;
    @NonNull
    public final android.view.TextureView mTexture;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.TextView mSubtitle;
    @NonNull
    public final android.view.View mDivider;
    // variables
    @Nullable
    protected MainHeaderItem mItem;

    protected AbstractPlayerBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.Button actionButton
        , android.widget.ImageView icon
        , android.widget.ProgressBar progress
        , android.view.TextureView texture
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mBarrier = barrier;
        this.mActionButton = actionButton;
        this.mIcon = icon;
        this.mProgress = progress;
        this.mTexture = texture;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mDivider = divider;
    }

    /**
     * Returns whatever item the subclass last stored, or null before any item is set. Reading it
     * neither triggers nor waits for a rebind, so the views may still show an earlier item.
     */
    @Nullable
    public MainHeaderItem getItem() {
        return mItem;
    }
}
