/*
 * Abstract binding base for the password reset layout. It holds final references to fifteen views
 * handed in by a concrete subclass's constructor, plus a bindable ResetPasswordViewModel that
 * subclasses assign. It contains no binding logic and no getters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrimex.core.view.OtpEntryView;
import cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel;

public abstract class PasswordResetBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier draws nothing; it positions itself against the edge of the views
     * it references.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final OtpEntryView otpView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final TextView timerView;
    @NonNull
    public final TextView counterView;
    @NonNull
    public final TextView footerView;

    /**
     * Protected with no getter, so only subclasses and this package can read it; it stays null
     * until a subclass assigns it.
     */
    @Bindable
    protected ResetPasswordViewModel viewModel;

    /**
     * Callers must pass the views in exactly this order, since each argument lands in the field of
     * the same name. Swapping two TextViews or two TextInputLayouts would still compile but would
     * bind the wrong view.
     */
    protected PasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Barrier barrier,
                                   MaterialButton submitButton,
                                   Button resendButton,
                                   TextInputEditText codeInput,
                                   OtpEntryView otpView,
                                   RecyclerView recyclerView,
                                   TextView titleView,
                                   TextInputLayout emailLayout,
                                   TextInputLayout passwordLayout,
                                   TextView errorView,
                                   TextView hintView,
                                   TextView linkView,
                                   TextView timerView,
                                   TextView counterView,
                                   TextView footerView
    ) {
        // _localFieldCount tells the base class how many observable slots a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.submitButton = submitButton;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.otpView = otpView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.errorView = errorView;
        this.hintView = hintView;
        this.linkView = linkView;
        this.timerView = timerView;
        this.counterView = counterView;
        this.footerView = footerView;
    }
}
