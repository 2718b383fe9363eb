/*
 * Base binding for a card with name, avatar and score views split over a top and a bottom
 * constraint layout, bound to a ScreenHost.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screenstate.ScreenHost;

public abstract class AbstractPlayerCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Holds the ScreenHost last handed to the binding; it may be null.
     */
    @Bindable
    protected ScreenHost viewModel;

    protected AbstractPlayerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, ImageView avatarView, TextView scoreView, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.scoreView = scoreView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Declared abstract, so each concrete binding decides how a new ScreenHost is stored and when
     * the views are rebound; null is allowed.
     */
    public abstract void setCardViewModel(@Nullable ScreenHost viewModel);

}
