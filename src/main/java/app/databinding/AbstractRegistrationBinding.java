/*
 * Base for the registration screen binding: an action button and a WebView captured at
 * construction, plus the RegistrationViewModel that the subclass binds to the button's visibility,
 * to its click and to an included error layout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.user.ui.registration.RegistrationViewModel;

public abstract class AbstractRegistrationBinding extends ViewDataBinding {

    public final Button actionButton;
    public final WebView webView;

    protected RegistrationViewModel registration;

    protected AbstractRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.webView = webView;
    }
}
