/*
 * Base for bindings holding a LeaderBoardEmptyMessage model; it declares no views and passes its
 * arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import seldarel.ui.LeaderBoardEmptyMessage;

public abstract class ScreenBindingBase extends ViewDataBinding {

    protected LeaderBoardEmptyMessage model;

    protected ScreenBindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

}
