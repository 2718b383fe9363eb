/*
 * Abstract binding base whose layout exposes no views by id; it only keeps a protected
 * BonusHeaderItem slot for subclasses.
 */
package app.databinding;

import android.view.View;

import bonus2.BonusHeaderItem;

public abstract class EmptyStateBinding extends androidx.databinding.ViewDataBinding {


    protected BonusHeaderItem mItem;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
