/*
 * Abstract binding base for a layout with an action button and an item list: it keeps the two view
 * references passed in by the subclass constructor and a protected FilterSelection model slot that
 * subclasses fill.
 */
package app.databinding;

import android.view.View;

import app.games.list.FilterSelection;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected FilterSelection viewModel;

    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton actionButton
            , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }



}
