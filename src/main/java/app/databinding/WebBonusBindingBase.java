/*
 * Base for the web bonus binding: it exposes the WebView passed in by the subclass and holds the
 * CalverioViewModel that the subclass's setter assigns.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import cz.garrimex.hry.calverio.CalverioViewModel;

public abstract class WebBonusBindingBase extends androidx.databinding.ViewDataBinding {

    protected WebBonusBindingBase(Object obj, View view, int localFieldCount, WebView webView) {
        super(obj, view, localFieldCount);
        this.webView = webView;
    }

    protected CalverioViewModel bonusData;

    public final WebView webView;
}
