/*
 * Abstract binding base for the age-limit confirmation layout. It keeps final references to a
 * confirm button, a decline button and a message text view, plus a bindable
 * AgeLimitConfirmationViewModel that the concrete binding assigns and then reads when a click
 * arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationViewModel;

public abstract class AgeLimitBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button declineButton;
    @NonNull
    public final TextView messageView;

    /**
     * Has no getter here, so subclasses read the field directly; it stays null until a subclass
     * assigns it.
     */
    @Bindable
    protected AgeLimitConfirmationViewModel viewModel;

    protected AgeLimitBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button confirmButton,
                                  Button declineButton,
                                  TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.declineButton = declineButton;
        this.messageView = messageView;
    }
}
