/*
 * Abstract binding base for the search screen that keeps twelve views as public final fields along
 * with the search view model. SearchBinding maps the views from its slot array and passes them in
 * parameter order.
 */
package app.databinding;

import android.view.View;

public abstract class SearchBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button submitButton;
    public final android.view.View divider;
    public final android.widget.TextView resultText;
    public final android.widget.TextView subtitleText;
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    public final android.widget.TextView statusText;
    public final android.widget.ImageView logoImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.textfield.TextInputEditText searchInput;
    public final com.google.android.material.textfield.TextInputLayout searchInputLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.recyclerview.widget.RecyclerView suggestionsList;

    /**
     * Null until SearchBinding's setViewModel stores a model. It is read at bind time, on clicks
     * and by the text-edit listener.
     */
    protected cz.garrimex.hry.games.search.SearchViewModel mViewModel;

    /**
     * Several parameters share a type (three TextViews, two ConstraintLayouts and two
     * RecyclerViews). A swapped argument would still compile but would bind the wrong view.
     */
    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button submitButton, android.view.View divider,
        android.widget.TextView resultText, android.widget.TextView subtitleText,
        androidx.recyclerview.widget.RecyclerView resultsList, android.widget.TextView statusText,
        android.widget.ImageView logoImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        com.google.android.material.textfield.TextInputEditText searchInput,
        com.google.android.material.textfield.TextInputLayout searchInputLayout,
        androidx.constraintlayout.widget.ConstraintLayout footerLayout,
        androidx.recyclerview.widget.RecyclerView suggestionsList) {
        // Each view is stored unchanged, and none is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.divider = divider;
        this.resultText = resultText;
        this.subtitleText = subtitleText;
        this.resultsList = resultsList;
        this.statusText = statusText;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.footerLayout = footerLayout;
        this.suggestionsList = suggestionsList;
    }

}
