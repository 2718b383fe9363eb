/*
 * Abstract binding base with a single TextView and a protected ConditionItem model slot, both for
 * subclasses to use.
 */
package app.databinding;

import android.view.View;

import bonus2.ConditionItem;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleView;

    protected ConditionItem viewModel;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }



}
