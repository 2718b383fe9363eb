/*
 * Abstract base for a binding that exposes one MaterialButton view and keeps a protected
 * ButtonItem field, with the button supplied by a concrete subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat.item.ButtonItem;

public abstract class ButtonOnlyBinding extends ViewDataBinding {

    public final MaterialButton button;
    protected ButtonItem viewModel;

    protected ButtonOnlyBinding(Object component, View view,
                                int numFields,
                                MaterialButton button) {
        super(component, view, numFields);
        this.button = button;
    }
}
