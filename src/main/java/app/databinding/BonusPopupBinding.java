/*
 * Abstract base binding for the bonus popup layout. It keeps the two buttons and the icon that a
 * subclass finds and passes in, plus a protected view model slot that the concrete binding sets
 * and then reads when a button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BonusPopupBinding extends androidx.databinding.ViewDataBinding {
    protected cz.garrimex.hry.bonuses.popup.BonusPopupViewModel mViewModel;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    protected BonusPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton
        , androidx.appcompat.widget.AppCompatImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
    }
}
