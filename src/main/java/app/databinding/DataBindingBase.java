/*
 * Abstract binding base that passes its arguments to ViewDataBinding and holds a StateViewModel
 * for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.api.base.StateViewModel;

public abstract class DataBindingBase extends ViewDataBinding {
    protected StateViewModel viewModel;

    protected DataBindingBase(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }
}
