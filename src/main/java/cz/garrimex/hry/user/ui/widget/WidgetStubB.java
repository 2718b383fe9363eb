/*
 * Declares an empty final class with no fields or methods.
 */
package cz.garrimex.hry.user.ui.widget;

public final class WidgetStubB {
}
