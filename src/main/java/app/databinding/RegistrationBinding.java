/*
 * Binds the registration screen: a button whose visibility follows the view model's isMapPage
 * LiveData, a click that asks the view model to close, and an included loading-error layout that
 * receives the same view model. It owns that included ResultStatusBinding as a contained binding,
 * so invalidation, pending-binding checks, the lifecycle owner and execution are each forwarded to
 * it. The LiveData is observed through local slot 0; its changes set bit 0 and trigger another
 * executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.garrimex.hry.R;
import app.bindingadapters.ViewVisibilityKt;
import callback.ClickHandler;
import cz.garrimex.hry.user.ui.registration.RegistrationViewModel;

public class RegistrationBinding extends AbstractRegistrationBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root layout (index 0) includes layout_loading_error, and that layout's binding is
        // placed at slot 2 of the mapped array.
        sIncludes.setIncludes(0, new String[] {"layout_loading_error"}, new int[] {2}, new int[] {R.layout.layout_loading_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_web, 3);
    }
    private final ConstraintLayout root;
    private final ResultStatusBinding errorLayout;
    private final View.OnClickListener clickListener;

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the ConstraintLayout root at 0, the action button at 1, the included binding
        // at 2 and the id-registered WebView at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (WebView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.errorLayout = (ResultStatusBinding) bindings[2];
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the error layout.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setRegistration((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegistration(RegistrationViewModel Registration) {
        this.registration = Registration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's LiveData observers use the same lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0; other field ids are ignored and return false, which means no
     * rebind.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> isMapPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        RegistrationViewModel registration = this.registration;
        boolean isMapPageValue = false;

        // Mask 0x7: any bit re-reads isMapPage. A null view model or a null LiveData becomes false
        // through safeUnbox, and setVisible then receives false.
        if ((dirtyFlags & 0x7L) != 0) {
            Boolean isMapPageGetValue = null;
            LiveData isMapPage = null;
            if (registration != null) {
                isMapPage = registration.isMapPage();
            }
            updateLiveDataRegistration(0, isMapPage);
            isMapPageValue = ViewDataBinding.safeUnbox(isMapPage != null ? (Boolean) isMapPage.getValue() : isMapPageGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewVisibilityKt.setVisible(this.actionButton, isMapPageValue);
        }
        // Mask 0x6 skips this step when only bit 0 is set, since a map page change does not alter
        // which view model the error layout holds.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorLayout.setViewModel(registration);
        }
        // Runs the included layout's pending bindings on every pass, after this binding's own
        // updates.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        RegistrationViewModel registration = this.registration;
        if (registration != null) {
            registration.requestClose();
        }
    }
    // bit 0: map page data changed, bit 1: registration changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
