/*
 * Abstract base of the login screen's data binding. The constructor passes the root and field
 * count to ViewDataBinding and keeps every view a subclass found in a public final field. The view
 * model that the subclass binds is held in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrimex.core.view.OtpEntryView;
import cz.garrimex.hry.user.ui.login.LoginViewModel;

/**
 * Views of fragment_login that LoginBinding hands over in its constructor, and the bound view
 * model: the e-mail and password fields, the forgot-password, log-in, registration and resend
 * buttons, the OTP entry with its phone and countdown texts, and the help text.
 */
public abstract class LoginBindingBase extends ViewDataBinding {

    /**
     * A ConstraintLayout barrier, which positions itself at the edge of the views it references;
     * no data is bound to it.
     */
    public final Barrier barrier;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final OtpEntryView otpEntryView;
    public final NestedScrollView scrollView;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final View dividerView;

    /**
     * Null until the subclass binds a LoginViewModel.
     */
    protected LoginViewModel viewModel;

    /**
     * Parameters are stored in the order a subclass passes them. Swapping two of the same type,
     * such as buttonOne and buttonTwo, still compiles but wires the wrong view.
     */
    protected LoginBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour,
            TextInputEditText inputOne, TextInputEditText inputTwo, LinearLayout firstContainer,
            LinearLayout secondContainer, OtpEntryView otpEntryView, NestedScrollView scrollView,
            TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo, TextView textOne, TextView textTwo,
            TextView textThree, View dividerView) {
        // ViewDataBinding keeps the root and sizes its table of observed fields by
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.otpEntryView = otpEntryView;
        this.scrollView = scrollView;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.dividerView = dividerView;
    }
}
