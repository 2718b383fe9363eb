/*
 * Base binding holding one RecyclerView, fixed at construction, and a ListItem field named
 * listState for a subclass to fill through its own setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import seldarel.ui.ListItem;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final RecyclerView list;

    protected ListItem listState;

    protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
