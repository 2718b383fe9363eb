/*
 * Declares one method that receives a WidgetRedirectionFragment to inject.
 */
package cz.garrimex.hry.user.ui.widget;

public interface WidgetRedirectionInjector {

    void injectWidgetRedirection(WidgetRedirectionFragment fragment);
}
