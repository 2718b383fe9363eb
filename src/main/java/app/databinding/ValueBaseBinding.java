/*
 * Base for bindings that hold a SessionExpiredItem in the bindable valueModel field and pass root
 * view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.item.SessionExpiredItem;

public abstract class ValueBaseBinding extends ViewDataBinding {

    @Bindable
    protected SessionExpiredItem valueModel;

    protected ValueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
