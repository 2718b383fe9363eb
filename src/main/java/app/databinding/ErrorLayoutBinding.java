/*
 * Abstract binding base that holds a root ConstraintLayout and a protected LoadingStateOwner
 * model, with setViewModel() left abstract so callers can pass a model without knowing the
 * concrete binding.
 */
package app.databinding;

import android.view.View;

import app.rx.LoadingStateOwner;

public abstract class ErrorLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected LoadingStateOwner viewModel;

    protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(LoadingStateOwner viewModel);
}
