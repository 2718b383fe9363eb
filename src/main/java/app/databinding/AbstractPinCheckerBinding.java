/*
 * Base binding for the PIN entry screen, with two buttons, a title and subtitle, a keyboard view
 * and a PIN view, and a CheckPinViewModel as its bindable state. PinCheckerBinding extends it and
 * wires the positive button and the subtitle to that view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.user.ui.pinchecker.CheckPinViewModel;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;

public abstract class AbstractPinCheckerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final PriveVikKeyboardView keyboardView;

    @NonNull
    public final PriveVikPinView pinView;

    /**
     * Replaced through the subclass setter, which marks it dirty and requests a rebind; it may be
     * null.
     */
    @Bindable
    protected CheckPinViewModel viewModel;

    /**
     * All six views are cast from the subclass's mapped binding array, and the local observable
     * field count is passed on to ViewDataBinding.
     */
    protected AbstractPinCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton positiveButton, MaterialButton negativeButton, MaterialTextView titleView, MaterialTextView subtitleView, PriveVikKeyboardView keyboardView, PriveVikPinView pinView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
    }

}
