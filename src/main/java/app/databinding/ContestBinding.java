/*
 * Binds a contest screen to its view model through a close button, a loading group whose
 * visibility follows a LiveData boolean, and an included status layout that receives the same view
 * model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock, then updates just the views
 * whose bits are set. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to the
 * included binding, so the two stay in step.
 */
package app.databinding;

import android.view.View;

import callback.ClickHandler;
import cz.garrimex.hry.R;

public class ContestBinding extends ContestBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: slot 2 hosts the included layout_loading_error, and that
        // layout's binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"layout_loading_error"}, new int[]{4}, new int[]{R.layout.layout_loading_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions, so they are mapped to slots 5 and 6 only to
        // fill the base class fields.
        sViewsWithIds.put(R.id.contest_title_text, 5);
        sViewsWithIds.put(R.id.contest_games_list, 6);
    }
    // views
    private final androidx.constraintlayout.widget.Group mboundView3;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final app.databinding.ResultStatusBinding mboundView41;
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ContestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-element array, one entry per slot index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Slot 0 is the loading LiveData, which is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.closeButton.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView41 = (app.databinding.ResultStatusBinding) bindings[4];
        setContainedBinding(mboundView41);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The field initializer has already set all flag bits, and invalidateAll now replaces them
        // with 0x4 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock that the writers use, and the included binding
        // is asked second.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. It lies inside every mask in executeBindings
                // (0x7, 0x6 and 0x4), so every view update runs once.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind here also fully rebinds
        // the status layout.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot falls through to false, which means
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // LiveData changes arrive with field id 0. Setting bit 0x1 makes the next pass re-read the
        // loading value and update the group's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its own LiveData, so it needs the same lifecycle owner.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model variable. Any other id returns false, so the caller knows it was
        // not handled here.
        if (2 == variableId) {
            setViewModel((cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0x7 and 0x6. A new view model therefore re-reads the
            // loading LiveData and is handed to the included binding, but the click listener is
            // not set again.
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel viewModel = mViewModel;
        boolean viewModelIsLoading = false;
        app.screenstate.ScreenStateHolder viewModelScreenState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading1 = null;

        // Example: the loading LiveData emits and the flags are 0x1. Since 0x1 & 0x7 is nonzero,
        // the value is read and the group updated; 0x1 & 0x6 and 0x1 & 0x4 are zero, so nothing
        // else runs.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.screenState
                    viewModelScreenState = viewModel.getStateHolder();
                }
                if (viewModelScreenState != null) {
                    // read viewModel.screenState.isLoading
                    viewModelIsLoading1 = viewModelScreenState.getReadyFlag();
                }
                // This points slot 0 at the current LiveData. When the view model or its holder is
                // null, null is passed and any earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelIsLoading1);

                // a missing value counts as false
                viewModelIsLoading = safeUnbox(viewModelIsLoading1 != null ? viewModelIsLoading1.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, because onClick reads mViewModel at
            // click time and needs no refresh when the view model changes.
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView41.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.mboundView3, viewModelIsLoading);
        }
        // Runs the included binding's pending updates within this same pass.
        executeBindingsOn(mboundView41);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cz.garrimex.hry.seldarel.gamescontest.ContestGamesViewModel viewModel = mViewModel;
        // sourceId is not checked, because the only callback built here uses id 1. A click before
        // any view model is set does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestDismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.screenState.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
