/*
 * Abstract binding base for a layout with one RecyclerView, keeping that list view from the
 * subclass constructor and a protected FavouritesViewModel slot that subclasses assign.
 */
package app.databinding;

import android.view.View;

public abstract class FavouritesListBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected cz.garrimex.hry.games.favourites.FavouritesViewModel viewModel;

    protected FavouritesListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }



}
