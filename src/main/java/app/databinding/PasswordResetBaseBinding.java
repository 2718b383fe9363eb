/*
 * Abstract binding base that stores the message text view passed in by its subclass. Both model
 * fields start null and are left for subclasses to set and read.
 */
package app.databinding;

import android.view.View;

/**
 * Holds one message text and two separate models, resetViewModel and formViewModel.
 */
public abstract class PasswordResetBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView messageText;

    protected cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel resetViewModel;
    protected app.passwords.PasswordResetStatus formViewModel;

    protected PasswordResetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

}
