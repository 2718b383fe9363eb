package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.games.list.GameCarousel;

/**
 * Base of a games row (item_carousel): the horizontal list and the carousel it shows.
 */
public abstract class GamesListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected GameCarousel viewModel;

    protected GamesListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
