/*
 * Abstract binding base for a settings layout that keeps seventeen views as public final fields:
 * two buttons, a scroll view, four progress bars, seven switches and three text views. A subclass
 * maps the views and must hand them to the constructor in exactly the parameter order. Several
 * views share a type, so a swapped argument would still compile but wire the wrong view. The view
 * model field starts null and is left for subclasses to set.
 */
package app.databinding;

import android.view.View;

public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton saveButton;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * The four progress bars share one type, so only their parameter position tells them apart.
     */
    public final android.widget.ProgressBar progressBarFirst;
    public final android.widget.ProgressBar progressBarSecond;
    public final android.widget.ProgressBar progressBarThird;
    public final android.widget.ProgressBar progressBarFourth;
    /**
     * The seven switches are all of one type, so their order matters in the same way.
     */
    public final com.google.android.material.switchmaterial.SwitchMaterial notificationsSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial emailSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial smsSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial marketingSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial biometricSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial darkModeSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial soundSwitch;
    /**
     * The three text views also share a type and depend on parameter order.
     */
    public final android.widget.TextView titleText;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView detailText;

    /**
     * The field is protected and has no setter in this class, so only subclass code can assign it.
     */
    protected cz.garrimex.hry.settings.PreferenceSettingsViewModel viewModel;

    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton saveButton,
        com.google.android.material.button.MaterialButton cancelButton,
        androidx.core.widget.NestedScrollView scrollView,
        android.widget.ProgressBar progressBarFirst, android.widget.ProgressBar progressBarSecond,
        android.widget.ProgressBar progressBarThird, android.widget.ProgressBar progressBarFourth,
        com.google.android.material.switchmaterial.SwitchMaterial notificationsSwitch,
        com.google.android.material.switchmaterial.SwitchMaterial emailSwitch,
        com.google.android.material.switchmaterial.SwitchMaterial smsSwitch,
        com.google.android.material.switchmaterial.SwitchMaterial marketingSwitch,
        com.google.android.material.switchmaterial.SwitchMaterial biometricSwitch,
        com.google.android.material.switchmaterial.SwitchMaterial darkModeSwitch,
        com.google.android.material.switchmaterial.SwitchMaterial soundSwitch,
        android.widget.TextView titleText, android.widget.TextView summaryText,
        android.widget.TextView detailText) {
        // Every parameter is stored as given, and none is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.progressBarFirst = progressBarFirst;
        this.progressBarSecond = progressBarSecond;
        this.progressBarThird = progressBarThird;
        this.progressBarFourth = progressBarFourth;
        this.notificationsSwitch = notificationsSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.marketingSwitch = marketingSwitch;
        this.biometricSwitch = biometricSwitch;
        this.darkModeSwitch = darkModeSwitch;
        this.soundSwitch = soundSwitch;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.detailText = detailText;
    }

}
