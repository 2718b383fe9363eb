/*
 * Wires the filter sheet's four buttons to a FilterViewModel through click listeners that read the
 * current view model when tapped. The constructor maps six view slots, creates one ClickHandler
 * per source id and calls invalidateAll, which sets the full-rebind bit and schedules
 * executeBindings; that pass attaches the listeners. setViewModel only swaps the field. A tap
 * before any view model is set does nothing, and each tap calls at most one view model method,
 * chosen by its source id in onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import cz.garrimex.hry.R;
import cz.garrimex.hry.games.filter.FilterViewModel;

public class FilterBinding extends AbstractFilterBinding implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by id in slot 5 and is never bound in
        // executeBindings().
        sViewsWithIds.put(R.id.filterList, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener4;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. The
     * first pass therefore sees 0x2, plus 0x1 if setViewModel ran first.
     */
    private long mDirtyFlags = -1;
    public FilterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots besides the id-only list: the root in 0, and the close,
        // search, reset and apply buttons in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Clears the tags mapBindings matched on, now that each view is held in a field.
        this.mCloseButton.setTag(null);
        this.mApplyButton.setTag(null);
        this.mResetButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSearchButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mOnClickListener1 = new ClickHandler(this, 4);
        this.mOnClickListener2 = new ClickHandler(this, 2);
        this.mOnClickListener3 = new ClickHandler(this, 3);
        this.mOnClickListener4 = new ClickHandler(this, 1);
        // Until the pass this schedules has run, no button has a listener and taps do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never reads that
        // bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1, so setViewModel alone makes this true
        // until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the view model. Any other id returns false and stores nothing, telling the
     * caller this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Listeners read mViewModel when tapped, so a new view model needs no rebind; executeBindings()
            // ignores this bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The binding registers no observable fields (localFieldCount 0), so there is never a change
     * to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Source id 1 calls dismiss, 2 requestSearch, 3 resetFilters and 4 applyFilters. With a null
     * view model the tap is a no-op, and an unknown id matches no case.
     */
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FilterViewModel viewModel = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.dismiss()
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FilterViewModel viewModel = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.requestSearch()
                    viewModel.requestSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FilterViewModel viewModel = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.resetFilters()
                    viewModel.resetFilters();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FilterViewModel viewModel = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.applyFilters()
                    viewModel.applyFilters();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under one lock, so a setViewModel that lands during the pass
        // is kept for the next pass instead of lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is set only by invalidateAll(), so listeners are attached once per full rebind and not on view
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // Close button gets id 1 (dismiss), apply gets id 4 (applyFilters), reset gets id 3
            // (resetFilters) and search gets id 2 (requestSearch).
            this.mCloseButton.setOnClickListener(mOnClickListener4);
            this.mApplyButton.setOnClickListener(mOnClickListener1);
            this.mResetButton.setOnClickListener(mOnClickListener3);
            this.mSearchButton.setOnClickListener(mOnClickListener2);
        }
    }
}
