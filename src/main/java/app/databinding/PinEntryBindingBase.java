/*
 * Exposes fixed references to the buttons, texts, keyboard view and PIN view, plus a
 * LoginViewModel slot for subclasses such as SimpleLoginBinding. The constructor hands component,
 * root and tracked-field count straight to ViewDataBinding and stores each view exactly as given,
 * with no null checks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.user.ui.simplelogin.LoginViewModel;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;

/**
 * Holds the PIN entry views, including the PriveVik keyboard and PIN view, assigned once from the
 * subclass's mapped array.
 */
public abstract class PinEntryBindingBase extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final PriveVikKeyboardView keyboardView;
    public final PriveVikPinView pinView;
    /**
     * Stays null until a subclass setter assigns it; SimpleLoginBinding checks for null before
     * forwarding clicks.
     */
    protected LoginViewModel loginModel;

    protected PinEntryBindingBase(Object component, View root, int localFieldCount
            , MaterialButton firstButton
            , MaterialButton secondButton
            , MaterialTextView titleText
            , MaterialTextView subtitleText
            , PriveVikKeyboardView keyboardView
            , PriveVikPinView pinView
    ) {
        super(component, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
    }
}
