/*
 * Binds a search screen to its view model by observing four LiveData fields in local slots 0 to 3
 * and passing the view model on to an included status layout. Each LiveData change sets one dirty
 * bit. executeBindings then re-reads only the values whose masks intersect the pending bits and
 * applies them to the views those values drive. Edits in the text field flow back through an
 * inverse listener into the phrase LiveData, and that change returns to executeBindings as bit
 * 0x8.
 */
package app.databinding;

import android.view.View;

import callback.ClickHandler;
import cz.garrimex.hry.R;

/**
 * Four LiveData from the view model drive visibility, and the phrase is two-way bound to the input
 * field. The submit button clears the recent searches.
 */
public class SearchBinding extends SearchBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: the FrameLayout in slot 7 hosts the included
        // layout_loading_error, whose binding is slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(7, new String[]{"layout_loading_error"}, new int[]{8}, new int[]{R.layout.layout_loading_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get slots 9 to 14, so they can fill the base class
        // fields.
        sViewsWithIds.put(R.id.search_divider, 9);
        sViewsWithIds.put(R.id.search_input_layout, 10);
        sViewsWithIds.put(R.id.search_results_list, 11);
        sViewsWithIds.put(R.id.search_suggestions_list, 12);
        sViewsWithIds.put(R.id.search_result_text, 13);
        sViewsWithIds.put(R.id.search_logo_image, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.FrameLayout mboundView7;
    /**
     * This is the included status layout's binding, and it receives the view model in
     * executeBindings.
     */
    private final app.databinding.ResultStatusBinding mboundView81;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * It is registered on searchInput only during a full rebind, and it makes the phrase binding
     * two-way.
     */
    private final androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged;

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observable local field per LiveData slot handled in onFieldChange. The
        // arguments must follow SearchBaseBinding's parameter order, so that each slot lands in
        // the right field.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.submitButton.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView81 = (app.databinding.ResultStatusBinding) bindings[8];
        setContainedBinding(mboundView81);
        this.searchInput.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back into viewModel.searchPhraseLiveData
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
                // localize variables for thread safety
                boolean viewModelSearchPhraseLiveDataJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchPhraseLiveData = null;
                cz.garrimex.hry.games.search.SearchViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSearchPhraseLiveData = viewModel.getSearchPhrase();

                    viewModelSearchPhraseLiveDataJavaLangObjectNull = (viewModelSearchPhraseLiveData) != (null);
                    if (viewModelSearchPhraseLiveDataJavaLangObjectNull) {
                        // If the view model or its phrase LiveData is null, the edit is dropped.
                        // Otherwise setValue fires slot 3's observer, which sets bit 0x8 and
                        // schedules a pass.
                        viewModelSearchPhraseLiveData.setValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
        // Replaces the all-ones initial flags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask in executeBindings, so one full pass reads all
                // four LiveData values and updates every bound view.
                mDirtyFlags = 0x20L;
        }
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 error, 1 suggestions, 2
        // searching and 3 phrase. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSuggestionsList((androidx.lifecycle.MutableLiveData<java.util.List<app.games.list.ProductItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearching((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchPhraseLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        // LiveData reports with field id 0, and other ids are ignored without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestionsList(androidx.lifecycle.MutableLiveData<java.util.List<app.games.list.ProductItem>> ViewModelSuggestionsList, int fieldId) {
        // Bit 0x2 selects the suggestions block and the two setInvisible calls that depend on it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
        // Bit 0x4 selects only the footer visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchPhraseLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchPhraseLiveData, int fieldId) {
        // Bit 0x8 selects the subtitle text and the input field text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's LiveData are observed under the same
        // lifecycle.
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model variable, and anything else returns false.
        if (2 == variableId) {
            setViewModel((cz.garrimex.hry.games.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cz.garrimex.hry.games.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x34, 0x38 and 0x30. A new view model
            // therefore re-reads and re-registers all four LiveData and reaches the included
            // binding; only the listener setup under 0x20 is skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets a change that arrives during the pass
            // queue a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.garrimex.hry.games.search.SearchViewModel viewModel = mViewModel;
        boolean viewModelIsError = false;
        boolean viewModelHasSuggestions = false;
        boolean viewModelIsSearching = false;
        java.lang.String viewModelSearchPhrase = null;

        // 0x3f is the union of all six bits, and each inner block tests its own bit plus 0x30,
        // which covers a view model change or a full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: only the error LiveData changed, so the flags are 0x1. The 0x31 blocks run
            // and contentLayout updates, while the 0x32, 0x34, 0x38 and 0x30 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsErrorLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsErrorLiveData = viewModel.getNoResultsStateFlow();
                }
                // A null LiveData, from a missing view model, unregisters slot 0, and safeUnbox
                // turns a null value into false.
                updateLiveDataRegistration(0, viewModelIsErrorLiveData);
                viewModelIsError = safeUnbox(viewModelIsErrorLiveData != null ? viewModelIsErrorLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<app.games.list.ProductItem>> viewModelSuggestionsList = null;
                if (viewModel != null) {
                    // read viewModel.suggestionsList
                    viewModelSuggestionsList = viewModel.getSuggestionsList();
                }
                // Example: with three suggestions this stays true, and both submitButton and
                // statusText receive true below.
                viewModelHasSuggestions = true;
                updateLiveDataRegistration(1, viewModelSuggestionsList);
                java.util.List<app.games.list.ProductItem> viewModelSuggestionsListGetValue = null;
                if (viewModelSuggestionsList != null) {
                    viewModelSuggestionsListGetValue = viewModelSuggestionsList.getValue();
                }
                // a missing or empty list counts as no suggestions
                if (viewModelSuggestionsListGetValue == null || viewModelSuggestionsListGetValue.size() == 0) {
                    viewModelHasSuggestions = false;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearchingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isSearching
                    viewModelIsSearchingLiveData = viewModel.getIdleStateFlow();
                }
                updateLiveDataRegistration(2, viewModelIsSearchingLiveData);
                // As with the error flag, a missing LiveData or value yields false here.
                viewModelIsSearching = safeUnbox(viewModelIsSearchingLiveData != null ? viewModelIsSearchingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchPhraseLiveData = null;
                if (viewModel != null) {
                    // read viewModel.searchPhraseLiveData
                    viewModelSearchPhraseLiveData = viewModel.getSearchPhrase();
                }
                updateLiveDataRegistration(3, viewModelSearchPhraseLiveData);
                // The phrase may stay null, and null is then passed to both the subtitle adapter
                // and the input field.
                if (viewModelSearchPhraseLiveData != null) {
                    viewModelSearchPhrase = viewModelSearchPhraseLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            // Hooks the inverse listener into the field's text watcher. The three nulls mean no
            // before-change, on-change or after-change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both views take the same flag through setInvisible, so they change together whenever
            // the suggestions or the view model change.
            app.bindingadapters.ViewVisibilityKt.setInvisible(this.submitButton, viewModelHasSuggestions);
            app.bindingadapters.ViewVisibilityKt.setInvisible(this.statusText, viewModelHasSuggestions);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            app.view.binding.TextViewBindings.setMessageText(this.subtitleText, viewModelSearchPhrase);
            // When the text came from this same field, the library setter sees equal content and
            // leaves the field alone, so the watcher does not fire again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchPhrase);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.contentLayout, viewModelIsError);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only view model changes and full rebinds reach the included binding; changes to the
            // four LiveData here never do.
            this.mboundView81.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.footerLayout, viewModelIsSearching);
        }
        // Lets the included binding apply its pending updates within the same pass.
        executeBindingsOn(mboundView81);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cz.garrimex.hry.games.search.SearchViewModel viewModel = mViewModel;
        // sourceId is ignored, because mCallback2 is the only click callback. Nothing happens when
        // no view model is set.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearSuggestions();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isError
        flag 1 (0x2L): viewModel.suggestionsList
        flag 2 (0x4L): viewModel.isSearching
        flag 3 (0x8L): viewModel.searchPhraseLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
