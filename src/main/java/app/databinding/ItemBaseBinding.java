/*
 * Abstract binding base with no views of its own, only a protected loading item field for
 * subclasses to fill.
 */
package app.databinding;

import android.view.View;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    protected seldarel.ui.LoadingItem mItem;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
