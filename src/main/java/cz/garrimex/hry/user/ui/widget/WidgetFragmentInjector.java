/*
 * Writes dependencies straight into package-visible fields of a WidgetFragment, one field per
 * static method. The four methods share no state, can run in any order, and each overwrites its
 * field. The assigned field, not the parameter name, says where each value lands.
 */
package cz.garrimex.hry.user.ui.widget;

import app.breadcrumbs.BreadcrumbLogger;
import app.hostpage.HostPageWebView;
import app.hostpage.JsBridge;
import app.utils.UrlBuilder;

public final class WidgetFragmentInjector {

    public static void injectPaymentHandler(
        WidgetFragment target,
        HostPageWebView.WebViewHostFactory webViewHostFactory
    ) {
        target.hostPageFactory = webViewHostFactory;
    }

    public static void injectNavigator(WidgetFragment target, BreadcrumbLogger navigator) {
        target.logger = navigator;
    }

    public static void injectAnalytics(WidgetFragment target, UrlBuilder analytics) {
        target.uriFormatter = analytics;
    }

    public static void injectViewModelFactory(
        WidgetFragment target,
        JsBridge.JsBridgeFactory viewModelFactory
    ) {
        target.widgetsJsInterfaceFactory = viewModelFactory;
    }
}
