/*
 * Callback contract: onWidgetReady receives the WidgetFragment instance as its argument.
 */
package cz.garrimex.hry.user.ui.widget;

public interface WidgetFragmentListener {
    void onWidgetReady(WidgetFragment widgetFragment);
}
