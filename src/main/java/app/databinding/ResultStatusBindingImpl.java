/*
 * Drives the status layout from three LiveData sources of the model's ScreenStateHolder: the ready
 * flag shows contentLayout, the error flag shows footerLayout, and the ScreenState sets the title,
 * icon and message. Observable callbacks and setViewModel() only set bits and request a rebind;
 * executeBindings() then reads and clears those bits under the lock and updates only the views
 * whose mask matches. The retry button calls the model's retry() through a ClickHandler once a
 * model is set.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.view.View;

import callback.ClickHandler;

/**
 * Same scheme as PinChooserStatusBindingImpl, with three more views and a retry click. Bits: 0
 * loading, 1 error, 2 state, 3 model replaced, 4 (0x10) first full bind from invalidateAll().
 */
public class ResultStatusBindingImpl extends ResultStatusBinding implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There is no id table, so mapBindings() must fill all eight slots from the tagged views,
        // and the constructor clears each tag afterwards.
        viewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout frameRoot;
    private final androidx.appcompat.widget.AppCompatImageView iconView2;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;
    public ResultStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 sizes the array for slots 0 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ResultStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, 0 to 2. The indices used by onFieldChange() and updateLiveDataRegistration() must stay below 3.
        super(bindingComponent, root, 3
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        // iconView2 in slot 2 is a separate image from iconView in slot 4 and receives only the
        // loading image.
        this.iconView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView2.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);// listeners
        // onClick ignores source id 1. The listener must exist before invalidateAll(), whose first pass
        // attaches it.
        clickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 sets the model; other ids return false.
        if (2 == variableId) {
            setViewModel((app.screenstate.ScreenHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int indexFlag, Object observable, int PropertyId) {
        // Index 0 is the ready flag, 1 the error flag and 2 the state, matching the indices passed
        // to updateLiveDataRegistration().
        switch (indexFlag) {
            case 0:
                return onLoadingChanged(((androidx.lifecycle.LiveData<Boolean>) observable), (PropertyId));
            case 1:
                return onErrorChanged(((androidx.lifecycle.LiveData<Boolean>) observable), (PropertyId));
            case 2:
                return onStateChanged(((androidx.lifecycle.MutableLiveData<app.screenstate.ScreenState>) observable), (PropertyId));
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<Boolean> LoadingState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change; bit 0 then re-runs the branches under 0x19 and 0x1f.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 0);
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorChanged(androidx.lifecycle.LiveData<Boolean> ErrorState, int fieldId) {
        switch (fieldId) {
            // Bit 1 re-runs the 0x1a and 0x1f branches.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 1);
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.MutableLiveData<app.screenstate.ScreenState> state, int fieldId) {
        switch (fieldId) {
            // Bit 2 re-runs the 0x1c and 0x1f branches.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 2);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.screenstate.ScreenHost viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 3 appears in every mask of executeBindings(), so a new model re-reads and re-registers all
            // three sources.
            dirtyFlags |= (1 << 3);
        }
        // Notifies listeners for property 2, the same id that setVariable() accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change during the pass sets new bits, and
        // requestRebind() schedules another pass for them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.screenstate.ScreenHost viewModel = this.viewModel;
        app.screenstate.ScreenState uiState = null;
        boolean contentVisible = false;
        boolean footerVisible = false;

        // Example: a new model leaves 0x8; 0x8 & 0x1f is nonzero, so the holder is read, and 0x8
        // matches 0x19, 0x1a and 0x1c, so all three sources are read and re-registered, while the
        // image branch, which needs 0x10, is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            app.screenstate.ScreenStateHolder viewModelStateHolder = null;
            if (viewModel != null) {
                // read viewModel.getStateHolder()
                viewModelStateHolder = viewModel.getStateHolder();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<Boolean> loadingState = null;
                if (viewModelStateHolder != null) {
                    // read viewModel.getStateHolder().getReadyFlag()
                    loadingState = viewModelStateHolder.getReadyFlag();
                }
                // Passing null unregisters whatever slot 0 watched before, so an old model's
                // LiveData stops triggering this binding.
                updateLiveDataRegistration(0, loadingState);
                // safeUnbox maps a null or unset flag to false, so setVisible receives false.
                contentVisible = androidx.databinding.ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<Boolean> errorState = null;
                if (viewModelStateHolder != null) {
                    // read viewModel.getStateHolder().getErrorFlag()
                    errorState = viewModelStateHolder.getErrorFlag();
                }
                updateLiveDataRegistration(1, errorState);
                footerVisible = androidx.databinding.ViewDataBinding.safeUnbox(errorState != null ? errorState.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData state = null;
                if (viewModelStateHolder != null) {
                    // read viewModel.getStateHolder().getState()
                    state = viewModelStateHolder.getState();
                }
                updateLiveDataRegistration(2, state);
                // With no state source, uiState stays null and the three setters below receive
                // null.
                if (state != null) {
                    uiState = (app.screenstate.ScreenState) state.getValue();
                }
            }
        }
        // Runs for any of bits 2, 3 or 4, and passes the state value as is, including null.
        if ((dirtyFlags & 0x1cL) != 0) {
            app.view.binding.TextStateBindings.setStateText(this.titleView, uiState);
            app.view.binding.TextStateBindings.setStateIcon(this.iconView, uiState);
            app.view.binding.TextStateBindings.setResolvedStateText(this.messageView, uiState);
        }
        // Runs only when bit 0, 3 or 4 is pending, so a change in the error flag alone leaves
        // contentLayout as it was.
        if ((dirtyFlags & 0x19L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.footerLayout, footerVisible);
        }
        // Bit 4 only comes from invalidateAll(). The image load and retry listener happen on the first pass,
        // not on model swaps.
        if ((dirtyFlags & 0x10L) != 0) {
            app.view.binding.ImageBindings.loadImageHideOnError(this.iconView2, this.iconView2.getResources().getString(R.string.app_loading_image_url));
            this.retryButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.screenstate.ScreenHost viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModel = this.viewModel;



        // Working from the local copy means the null check and the retry() call see the same
        // reference even if setViewModel() runs on another thread.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no model set, the tap does nothing.
            viewModel.retry();
        }
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because it holds no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x10, which every mask in executeBindings() includes, so the pass
            // rebinds everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
