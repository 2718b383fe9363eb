/*
 * Base for two-button dialog bindings. It keeps a DialogModel in the bindable model field and
 * exposes the left and right buttons and the top and bottom texts that the subclass picks from its
 * bindings array. The constructor takes them in the order left button, right button, top text,
 * bottom text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dialog.DialogModel;

public abstract class TwoButtonBinding extends ViewDataBinding {

    @Bindable
    protected DialogModel model;
    @NonNull
    public final MaterialButton leftButton;
    @NonNull
    public final MaterialButton rightButton;
    @NonNull
    public final MaterialTextView topText;
    @NonNull
    public final MaterialTextView bottomText;

    protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton leftButton, MaterialButton rightButton, MaterialTextView topText, MaterialTextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topText = topText;
        this.bottomText = bottomText;
    }
}
