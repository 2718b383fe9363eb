/*
 * Abstract binding base for the contest screen that keeps three views and the contest view model.
 * The subclass maps the views and must pass them in this parameter order: close button, list,
 * title.
 */
package app.databinding;

import android.view.View;

public abstract class ContestBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.textview.MaterialTextView titleText;

    /**
     * Read by ContestBinding at bind time and at click time; it stays null until a view model is
     * set.
     */
    protected cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel mViewModel;

    protected ContestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageButton closeButton,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.google.android.material.textview.MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
