/*
 * Abstract holder for the account screen's views and its MyAccountFragmentViewModel variable. A
 * concrete subclass finds the views and passes them in, and the constructor copies each into a
 * public final field that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.user.ui.myaccount.MyAccountFragmentViewModel;

public abstract class MyAccountBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final Button sixthButton;
    public final Button seventhButton;
    public final Button eighthButton;
    public final Button ninthButton;
    public final Button tenthButton;
    public final Button eleventhButton;
    public final Button twelfthButton;
    public final Button thirteenthButton;
    public final View separatorView;
    public final TextView headerText;
    public final ConstraintLayout contentLayout;
    public final SwitchMaterial balanceSwitch;
    public final TextView emailText;
    public final TextView phoneText;
    public final MaterialTextView statusText;
    public final TextView balanceText;
    public final TextView footerText;
    /**
     * Protected so that a subclass can set and read the current view model; nothing in this class
     * uses it.
     */
    protected MyAccountFragmentViewModel viewModel;

    /**
     * Thirteen Button parameters in a row share one type, so only their position ties each one to
     * a view. Reordering the subclass's arguments would still compile and wire the buttons to the
     * wrong fields.
     */
    protected MyAccountBinding(Object component, View view,
                               int numFields,
                               Button firstButton,
                               Button secondButton,
                               Button thirdButton,
                               Button fourthButton,
                               Button fifthButton,
                               Button sixthButton,
                               Button seventhButton,
                               Button eighthButton,
                               Button ninthButton,
                               Button tenthButton,
                               Button eleventhButton,
                               Button twelfthButton,
                               Button thirteenthButton,
                               View separatorView,
                               TextView headerText,
                               ConstraintLayout contentLayoutId,
                               SwitchMaterial toggleSwitch,
                               TextView emailText,
                               TextView phoneText,
                               MaterialTextView statusText,
                               TextView balanceText,
                               TextView footerText) {
        // numFields is passed through unchanged as the number of observable slots the subclass
        // uses.
        super(component, view, numFields);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.thirteenthButton = thirteenthButton;
        this.separatorView = separatorView;
        this.headerText = headerText;
        contentLayout = contentLayoutId;
        // The toggleSwitch argument is stored as balanceSwitch, just as contentLayoutId is stored
        // as contentLayout above; callers reach these views by the field names.
        this.balanceSwitch = toggleSwitch;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.footerText = footerText;
    }
}
