/*
 * Abstract binding base for a status layout with title, icon and message views, two
 * ConstraintLayout sections and a retry button, all passed in by the subclass constructor and
 * exposed as final public fields. The ScreenHost slot is protected and filled through the abstract
 * setViewModel(), which ResultStatusBindingImpl implements by also marking its bindings dirty;
 * FavouritesListBindingImpl calls it on its included layout.
 */
package app.databinding;

import android.view.View;

import app.screenstate.ScreenHost;

public abstract class ResultStatusBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textview.MaterialTextView titleView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final com.google.android.material.textview.MaterialTextView messageView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final com.google.android.material.button.MaterialButton retryButton;

    protected ScreenHost viewModel;

    protected ResultStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textview.MaterialTextView titleView
            , androidx.appcompat.widget.AppCompatImageView iconView
            , com.google.android.material.textview.MaterialTextView messageView
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , com.google.android.material.button.MaterialButton retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.retryButton = retryButton;
    }

    /**
     * Declared here so a parent binding that holds only this type can pass a model down.
     */
    public abstract void setViewModel(ScreenHost viewModel);


}
