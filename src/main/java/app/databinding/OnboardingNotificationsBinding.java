/*
 * Abstract binding for a notifications onboarding layout that keeps its seven views as public
 * final fields and holds a NotificationsOnboardingViewModel for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cz.garrimex.hry.notificationsonboarding.NotificationsOnboardingViewModel;

public abstract class OnboardingNotificationsBinding extends ViewDataBinding {
    /**
     * Stores each view exactly as passed, with no cast or null check. fieldCount goes unchanged to
     * ViewDataBinding as the number of observed slots.
     */
    protected OnboardingNotificationsBinding(Object component, View root, int fieldCount, MaterialButton positiveButton, MaterialButton negativeButton, ImageView iconImage, ImageButton closeButton, TextView titleText, TextView bodyText, TextView footerText) {
        super(component, root, fieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    public final ImageView iconImage;

    public final ImageButton closeButton;

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView footerText;

    /**
     * Never assigned here, so it stays null until a subclass sets it.
     */
    protected NotificationsOnboardingViewModel onboardingViewModel;
}
