/*
 * Abstract binding base for a widget layout that holds three buttons, a title and a subtitle view,
 * plus the widget view model. Subclasses map the views and pass them in that order.
 */
package app.databinding;

import android.view.View;

public abstract class WidgetBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.Button thirdButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Null until a subclass sets it, and no code in this class reads it.
     */
    protected cz.garrimex.hry.user.ui.widget.WidgetViewModel widgetViewModel;

    protected WidgetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button firstButton, android.widget.Button secondButton,
        android.widget.Button thirdButton, android.widget.TextView titleText,
        android.widget.TextView subtitleText) {
        // Each view is stored unchanged, and none is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
