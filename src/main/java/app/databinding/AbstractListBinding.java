/*
 * Base binding holding a RecyclerView, an empty-state text and a title text, with a
 * ContestDescription field named listState for a subclass to set. Each view is fixed at
 * construction and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import seldarel.ui.ContestDescription;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView emptyView;
    public final TextView titleView;

    protected ContestDescription listState;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , TextView emptyView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }
}
