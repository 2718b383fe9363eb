/*
 * Base for the contact-support binding: it keeps the send button and the message view, plus the
 * ContactSupportViewModel field that the subclass setter fills and its click handler reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.information.contactsupport.ContactSupportViewModel;

public abstract class AbstractContactSupportBinding extends ViewDataBinding {

    public final MaterialButton sendButton;
    public final MaterialTextView messageView;

    /**
     * May be null, in which case the subclass click handler does nothing.
     */
    protected ContactSupportViewModel contactSupport;

    protected AbstractContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton sendButton
        , MaterialTextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.messageView = messageView;
    }
}
