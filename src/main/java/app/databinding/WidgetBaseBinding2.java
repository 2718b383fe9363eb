/*
 * Base for bindings that hold a WidgetRedirectionViewModel in the bindable widgetModel field and
 * pass root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.user.ui.widget.WidgetRedirectionViewModel;

public abstract class WidgetBaseBinding2 extends ViewDataBinding {

    @Bindable
    protected WidgetRedirectionViewModel widgetModel;

    protected WidgetBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
