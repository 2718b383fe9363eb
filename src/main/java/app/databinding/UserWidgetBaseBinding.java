/*
 * Abstract base pairing a single WebView with the WidgetHostViewModel a subclass stores in
 * userWidget. The constructor only assigns the WebView it is given.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.user.ui.widget.WidgetHostViewModel;

public abstract class UserWidgetBaseBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  protected WidgetHostViewModel userWidget;

  protected UserWidgetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
