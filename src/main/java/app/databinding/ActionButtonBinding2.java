/*
 * Abstract binding base for a layout holding one button. It keeps that button as a final field and
 * holds a bindable JackpotButtonItem that subclasses assign.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.jackpot2.JackpotButtonItem;

public abstract class ActionButtonBinding2 extends ViewDataBinding {

    @NonNull
    public final Button button;

    @Bindable
    protected JackpotButtonItem viewModel;

    protected ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    @Nullable
    public JackpotButtonItem getViewModel() {
        // Returns whatever a subclass last stored, which may be null.
        return viewModel;
    }
}
