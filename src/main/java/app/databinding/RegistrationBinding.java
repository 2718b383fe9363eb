package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.z_2;

import base.R;
import app.bindingadapters.ViewVisibilityKt;
import callbacks.ClickHandler;
import cz.garrimex.hry.user.ui.registration.RegistrationViewModel;

/**
 * Binds a RegistrationViewModel to the action button's visibility and to the included
 * loading/error layout. The button click is routed to requestClose.
 */
public class RegistrationBinding extends AbstractRegistrationBinding implements ClickHandler.OnClickCallback {

    private static final n_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The layout_loading_error include fills slot 2 under root slot 0, and
        // the web view is slot 3.
        sIncludes = new n_2.i_2(4);
        sIncludes.a(0, new String[] {"layout_loading_error"}, new int[] {2}, new int[] {R.layout.layout_loading_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_web, 3);
    }
    private final ConstraintLayout root;
    private final LayoutLoadingErrorBinding errorLayout;
    private final View.OnClickListener clickListener;

    public RegistrationBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, n_2.z(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegistrationBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (WebView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.errorLayout = (LayoutLoadingErrorBinding) bindings[2];
        // errorLayout is a child binding. w(), v() and L() below also call into it, and l() passes
        // it the view model.
        K(this.errorLayout);
        M(root);
        clickListener = new ClickHandler(this, 1);
        w();
    }

    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorLayout.w();
        F();
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding too.
        if (errorLayout.v()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean O(int variableId, Object variable)  {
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
        d(2);
        super.F();
    }

    @Override
    public void L(r_2 lifecycleOwner) {
        super.L(lifecycleOwner);
        // The lifecycle owner goes to the included layout as well as to this binding.
        errorLayout.L(lifecycleOwner);
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((z_2<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on the observed getIsMapPage() value sets bit 0. Other field ids set nothing.
     */
    private boolean onChangeLoading(z_2<Boolean> isMapPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationViewModel registration = this.registration;
        boolean isMapPageValue = false;

        // Re-read on any bit, since a new view model or a full rebind replaces the observed value.
        if ((dirtyFlags & 0x7L) != 0) {
            Boolean isMapPageGetValue = null;
            w_2 isMapPage = null;
            if (registration != null) {
                isMapPage = registration.getIsMapPage();
            }
            // Slot 0 is re-pointed even to null when no view model is set.
            Q(0, isMapPage);
            // With no view model, null is passed to n_2.J.
            isMapPageValue = n_2.J(isMapPage != null ? (Boolean) isMapPage.e() : isMapPageGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewVisibilityKt.setVisible(this.actionButton, isMapPageValue);
        }
        // Mask 0x6: only a new view model or a full rebind reaches errorLayout. A map-page change
        // alone does not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorLayout.setViewModel(registration);
        }
        n_2.n(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        RegistrationViewModel registration = this.registration;
        if (registration != null) {
            registration.requestClose();
        }
    }
    // bit 0: map page data changed, bit 1: registration changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
