/*
 * Shows a ScreenHost's screen state in a status panel and keeps it live by observing three
 * LiveData values from the host's stateHolder. errorFlag drives the group's visibility, readyFlag
 * the progress bar's, and state feeds the primary text, icon and secondary text. Each source has
 * its own dirty bit, so a change to one LiveData rebinds only its views. A new view model or
 * invalidateAll refreshes everything and re-registers the observers. The action button calls retry
 * on the current host. LiveData updates reach the binding only while a lifecycle owner is set on
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.bindingadapters.ViewVisibilityKt;
import app.screenstate.ScreenHost;
import app.screenstate.ScreenState;
import app.screenstate.ScreenStateHolder;
import app.view.binding.TextStateBindings;

public class StatusBinding extends AbstractStatusBinding implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mGroup;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    /**
     * Bits: 0x1 errorFlag changed, 0x2 readyFlag changed, 0x4 state changed, 0x8 new view model,
     * 0x10 full rebind. Holds all ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;
    public StatusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The layout has several root views, so mapBindings walks the whole array. It fills six
        // slots, 0 to 5, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the base root. localFieldCount 3 reserves one observer slot for each
        // LiveData source, numbered 0 to 2.
        super(bindingComponent, root[0], 3
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mPrimaryText.setTag(null);
        this.mStatusIcon.setTag(null);
        this.mSecondaryText.setTag(null);
        this.mGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mGroup.setTag(null);
        this.mProgress.setTag(null);
        this.mActionButton.setTag(null);
        // Stores this binding on every root view in the array.
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-rebind bit, which every mask in executeBindings()
                // includes. It is also the only bit that re-attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the host; any other id returns false and stores nothing.
        if (2 == variableId) {
            setViewModel((ScreenHost) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScreenHost ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three source masks, so a new host re-reads and re-registers every
            // LiveData source.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> ViewModelStateHolderLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0, and returning true makes the base class
        // schedule a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(androidx.lifecycle.LiveData<Boolean> ViewModelStateHolderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(androidx.lifecycle.MutableLiveData<ScreenState> ViewModelStateHolderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the first argument of updateLiveDataRegistration in
        // executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeState((androidx.lifecycle.MutableLiveData<ScreenState>) object, fieldId);
        }
        return false;
    }

    /**
     * Reads the host once into a local. With no host the tap does nothing; otherwise retry is
     * called whatever the source id.
     */
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        ScreenHost viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewModelStateHolderLoading = null;
        androidx.lifecycle.LiveData<Boolean> viewModelStateHolderEnabled = null;
        boolean viewModelStateHolderLoadingJavaLangObjectNullViewModelStateHolderLoadingGetValue = false;
        ScreenState viewModelStateHolderStateGetValue = null;
        boolean viewModelStateHolderEnabledJavaLangObjectNullViewModelStateHolderEnabledGetValue = false;
        androidx.lifecycle.LiveData viewModelStateHolderState = null;
        java.lang.Boolean viewModelStateHolderEnabledJavaLangObjectBoolean = null;
        java.lang.Boolean viewModelStateHolderEnabledGetValue1 = null;
        java.lang.Boolean viewModelStateHolderLoadingJavaLangObjectBoolean = null;
        boolean viewModelStateHolderEnabledJavaLangObjectNull = false;
        java.lang.Boolean viewModelStateHolderLoadingGetValue1 = null;
        boolean viewModelStateHolderLoadingJavaLangObjectNull = false;
        ScreenStateHolder viewModelStateHolder = null;
        ScreenHost viewModel = mViewModel;

        // 0x1f is the union of all five bits, so any change re-reads the stateHolder. The inner
        // masks then narrow to the sources whose bit, or 0x8 or 0x10, is set. Example: readyFlag
        // emits, onChangeEnabled sets 0x2, and this pass runs with 0x2; 0x19 and 0x1c miss and
        // 0x1a hits, so only the progress bar is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.stateHolder
                viewModelStateHolder = viewModel.getStateHolder();
            }


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelStateHolder != null) {
                        // read viewModel.stateHolder.errorFlag
                        viewModelStateHolderLoading = viewModelStateHolder.getErrorFlag();
                    }
                    // Puts this LiveData in observer slot 0, replacing any earlier one. With no
                    // holder the LiveData is null, and the observer in that slot is dropped.
                    updateLiveDataRegistration(0, viewModelStateHolderLoading);


                if (viewModelStateHolderLoading != null) {
                    // read viewModel.stateHolder.errorFlag value
                    viewModelStateHolderLoadingGetValue1 = viewModelStateHolderLoading.getValue();
                }


                viewModelStateHolderLoadingJavaLangObjectBoolean = viewModelStateHolderLoadingGetValue1;
                viewModelStateHolderLoadingJavaLangObjectNull = (viewModelStateHolderLoadingJavaLangObjectBoolean) == (null);
                // A missing value yields false for setVisible; safeUnbox is reached only with a
                // non-null value.
                if (viewModelStateHolderLoadingJavaLangObjectNull) {




                    viewModelStateHolderLoadingJavaLangObjectNullViewModelStateHolderLoadingGetValue = false;
                }
                else {




                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stateHolder.errorFlag value)
                    viewModelStateHolderLoadingJavaLangObjectNullViewModelStateHolderLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateHolderLoadingGetValue1);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelStateHolder != null) {
                        // read viewModel.stateHolder.readyFlag
                        viewModelStateHolderEnabled = viewModelStateHolder.getReadyFlag();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets 0x2 for readyFlag.
                    updateLiveDataRegistration(1, viewModelStateHolderEnabled);


                if (viewModelStateHolderEnabled != null) {
                    // read viewModel.stateHolder.readyFlag value
                    viewModelStateHolderEnabledGetValue1 = viewModelStateHolderEnabled.getValue();
                }


                viewModelStateHolderEnabledJavaLangObjectBoolean = viewModelStateHolderEnabledGetValue1;
                viewModelStateHolderEnabledJavaLangObjectNull = (viewModelStateHolderEnabledJavaLangObjectBoolean) == (null);
                // As with errorFlag, a null readyFlag value gives false.
                if (viewModelStateHolderEnabledJavaLangObjectNull) {




                    viewModelStateHolderEnabledJavaLangObjectNullViewModelStateHolderEnabledGetValue = false;
                }
                else {




                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stateHolder.readyFlag value)
                    viewModelStateHolderEnabledJavaLangObjectNullViewModelStateHolderEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateHolderEnabledGetValue1);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelStateHolder != null) {
                        // read viewModel.stateHolder.state
                        viewModelStateHolderState = viewModelStateHolder.getState();
                    }
                    // Slot 2 observes state. A null holder or a null value leaves the state null,
                    // and all three state setters still receive it.
                    updateLiveDataRegistration(2, viewModelStateHolderState);


                if (viewModelStateHolderState != null) {
                    // read viewModel.stateHolder.state value
                    viewModelStateHolderStateGetValue = (ScreenState) viewModelStateHolderState.getValue();
                }
            }
        }
        // All three state views are refreshed from the same value in one pass, so they show the
        // same state.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextStateBindings.setStateText(this.mPrimaryText, viewModelStateHolderStateGetValue);
            TextStateBindings.setStateIcon(this.mStatusIcon, viewModelStateHolderStateGetValue);
            TextStateBindings.setResolvedStateText(this.mSecondaryText, viewModelStateHolderStateGetValue);
        }
        // Group visibility follows the errorFlag path (0x1), while the progress bar below follows
        // readyFlag (0x2).
        if ((dirtyFlags & 0x19L) != 0) {

            ViewVisibilityKt.setVisible(this.mGroup, viewModelStateHolderLoadingJavaLangObjectNullViewModelStateHolderLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewVisibilityKt.setVisible(this.mProgress, viewModelStateHolderEnabledJavaLangObjectNullViewModelStateHolderEnabledGetValue);
        }
        // A new host needs no re-attach, because onClick reads mViewModel when tapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mActionButton.setOnClickListener(mOnClickListener);
        }
    }
}
