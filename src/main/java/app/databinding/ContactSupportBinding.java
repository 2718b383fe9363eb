/*
 * Binds the contact-support screen, whose only dynamic part is the send button's click listener.
 * Setting the view model raises bit 0, but executeBindings acts only on bit 1, which invalidateAll
 * sets, so the listener is attached once and then reads whichever ContactSupportViewModel is
 * current at click time. A tap calls postSuccess on it, or does nothing if none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import callback.ClickHandler;
import cz.garrimex.hry.R;
import cz.garrimex.hry.information.contactsupport.ContactSupportViewModel;

public class ContactSupportBinding extends AbstractContactSupportBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_message, 2);
    }
    private final NestedScrollView scrollView;
    private final View.OnClickListener clickListener;

    public ContactSupportBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the NestedScrollView root at 0, the send button found by tag at 1 and the
        // id-registered message view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.sendButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Source id 1; onClick ignores the id because this is the only listener.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setContactSupport((ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0 and notifies property id 2; executeBindings does no view work for that bit
     * alone.
     */
    public void setContactSupport(ContactSupportViewModel ContactSupport) {
        this.contactSupport = ContactSupport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x2: only the full-rebind bit attaches the listener, which then needs no update
        // when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time, so one set after binding is used without a rebind.
        ContactSupportViewModel contactSupport = this.contactSupport;
        if (contactSupport != null) {
            contactSupport.postSuccess();
        }
    }
    // bit 0: view model changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
