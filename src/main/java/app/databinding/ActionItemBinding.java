/*
 * Abstract base for an item row binding that keeps five views: an action button, a title text, a
 * subtitle text, an icon and the constraint layout that holds them. It also has a protected item
 * slot of type ListFetchFailed for subclasses to fill. Subclasses find the views and pass them up
 * through the constructor, which stores them in final public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActionItemBinding extends androidx.databinding.ViewDataBinding {
    protected seldarel.ui.ListFetchFailed mItem;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textview.MaterialTextView titleView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , com.google.android.material.textview.MaterialTextView subtitleView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        // _localFieldCount tells the ViewDataBinding base how many observable fields a subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }
}
