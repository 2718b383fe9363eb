/*
 * Shows or hides the whole root layout from a LoadingStateOwner's loadingState LiveData.
 * setViewModel sets 0x2, a LiveData change sets 0x1 through onFieldChange, and invalidateAll sets
 * 0x4. All three bits share the mask 0x7, so any of them re-reads the LiveData, re-registers its
 * observer in slot 0 and passes the unboxed value to setVisible on the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rx.LoadingStateOwner;
import app.bindingadapters.ViewVisibilityKt;

public class ToggleBinding extends ErrorLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    public ToggleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root ConstraintLayout, handed to the superclass as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot used for loadingState.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2; this is harmless
                // because every bit triggers the same work.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is the owner; any other id returns false and stores nothing.
        if (2 == variableId) {
            setViewModel((LoadingStateOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoadingStateOwner ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private boolean onChangeEnabled(androidx.lifecycle.LiveData<Boolean> ViewModelEnabled, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 must match the slot passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewModelEnabled = null;
        boolean viewModelEnabledJavaLangObjectNull = false;
        java.lang.Boolean viewModelEnabledJavaLangObjectBoolean = null;
        boolean viewModelEnabledJavaLangObjectNullViewModelEnabledGetValue = false;
        java.lang.Boolean viewModelEnabledGetValue = null;
        LoadingStateOwner viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelEnabled = viewModel.getLoadingState();
                }
                // Replaces the observer in slot 0. With no owner the LiveData is null, and the
                // earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelEnabled);


            if (viewModelEnabled != null) {
                // read viewModel.loadingState value
                viewModelEnabledGetValue = viewModelEnabled.getValue();
            }


            viewModelEnabledJavaLangObjectBoolean = viewModelEnabledGetValue;
            viewModelEnabledJavaLangObjectNull = (viewModelEnabledJavaLangObjectBoolean) == (null);
            // A null LiveData or a null value both give false for setVisible. Example: a value of
            // Boolean.TRUE unboxes to true, and setVisible receives true for the root.
            if (viewModelEnabledJavaLangObjectNull) {




                viewModelEnabledJavaLangObjectNullViewModelEnabledGetValue = false;
            }
            else {




                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState value)
                viewModelEnabledJavaLangObjectNullViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewVisibilityKt.setVisible(this.rootLayout, viewModelEnabledJavaLangObjectNullViewModelEnabledGetValue);
        }
    }
}
