/*
 * Abstract binding base for a PIN entry layout made of a MotionLayout, title, subtitle and error
 * texts, a pin display, a keypad and confirm and clear buttons. The constructor only stores the
 * eight view references it receives, and these are exposed as final public fields so callers reach
 * the views directly. All reading of the PinChooserViewModel in the protected slot happens in the
 * subclass.
 */
package app.databinding;

import android.view.View;

import cz.garrimex.hry.user.ui.pinchooser.PinChooserViewModel;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;

public abstract class PinChooserLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.button.MaterialButton clearButton;
    public final androidx.constraintlayout.motion.widget.MotionLayout keyboardLayout;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView errorText;
    public final PriveVikKeyboardView keyboardView;
    public final PriveVikPinView pinView;

    /**
     * Written by the subclass's setViewModel() and read there both during binding passes and on
     * confirm clicks.
     */
    protected PinChooserViewModel viewModel;

    protected PinChooserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton confirmButton
            , com.google.android.material.button.MaterialButton clearButton
            , androidx.constraintlayout.motion.widget.MotionLayout keyboardLayout
            , com.google.android.material.textview.MaterialTextView titleText
            , com.google.android.material.textview.MaterialTextView subtitleText
            , com.google.android.material.textview.MaterialTextView errorText
            , PriveVikKeyboardView keyboardView
            , PriveVikPinView pinView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.keyboardLayout = keyboardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
    }

}
