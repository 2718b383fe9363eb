/*
 * Holds the filter sheet's typed view references and its nullable FilterViewModel variable.
 * FilterBinding casts each inflated view from its mapped slot and passes it in here. The fields
 * are final, so the same views stay bound for the binding's whole life, and only the view model
 * can change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrimex.hry.games.filter.FilterViewModel;

public abstract class AbstractFilterBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mCloseButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton mApplyButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton mResetButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mFilterList;
    @NonNull
    public final com.google.android.material.button.MaterialButton mSearchButton;
    // variables
    @Nullable
    protected FilterViewModel mViewModel;

    /**
     * The subclass passes each view already cast from its slot. localFieldCount is the number of
     * observable fields the base class tracks; FilterBinding passes 0 because it observes none.
     */
    protected AbstractFilterBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , com.google.android.material.button.MaterialButton applyButton
        , com.google.android.material.button.MaterialButton resetButton
        , androidx.recyclerview.widget.RecyclerView filterList
        , com.google.android.material.button.MaterialButton searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mCloseButton = closeButton;
        this.mApplyButton = applyButton;
        this.mResetButton = resetButton;
        this.mFilterList = filterList;
        this.mSearchButton = searchButton;
    }
}
