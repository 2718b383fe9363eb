/*
 * Base for a dialog binding with two buttons and two text views, all passed in by the subclass. It
 * also holds a RestrictedUserDialogViewModel in the bindable model field, which the subclass's
 * click callback reads at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.user.ui.restrictions.RestrictedUserDialogViewModel;

public abstract class RestrictionsBaseBinding extends ViewDataBinding {

    @Bindable
    protected RestrictedUserDialogViewModel model;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final TextView topText;
    @NonNull
    public final TextView bottomText;

    protected RestrictionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, TextView topText, TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topText = topText;
        this.bottomText = bottomText;
    }
}
