/*
 * Keeps the login screen's views in step with a LoginViewModel. Each LiveData the view model
 * exposes is registered in one of nine observer slots. A change sets that slot's bit in dirtyFlags
 * through onFieldChange, and executeBindings later reads only the values whose bits are set and
 * pushes them into the views. Text typed into the two inputs flows back into the view model
 * through the inverse listeners, and button taps go through ClickHandler into onClick. The
 * included progress-bar binding gets the same view model and lifecycle owner, and it is
 * invalidated and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.text.HtmlCompat;

import app.bindingadapters.ViewVisibilityKt;
import app.view.binding.TextInputErrorBindingsKt;
import callback.ClickHandler;
import cz.garrimex.core.view.OtpEntryView;
import cz.garrimex.hry.R;
import cz.garrimex.hry.user.passwordreset.TimerFormatter;
import cz.garrimex.hry.user.ui.login.LoginFormState;
import cz.garrimex.hry.user.ui.login.LoginViewModel;

/**
 * Implements ClickHandler.ClickCallback so that the four ClickHandler listeners built in the
 * constructor can call back into onClick with their callback ids.
 */
public class LoginBinding extends LoginBindingBase implements ClickHandler.ClickCallback {

    /**
     * Describes the one included layout: the ConstraintLayout in slot 1 contains
     * layout_progress_bar, and its binding is placed in slot 13 of the 20-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(1,
                new String[]{"layout_progress_bar"},
                new int[]{
                        13
                },
                new int[]{
                        R.layout.layout_progress_bar
                });
        // These views have ids but no binding expressions, so they are only located, in slots 14
        // to 19, and the constructor picks them out of the array by position.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dividerView, 14);
        viewsWithIds.put(R.id.otpEntryView, 15);
        viewsWithIds.put(R.id.barrier, 16);
        viewsWithIds.put(R.id.firstContainer, 17);
        viewsWithIds.put(R.id.infoText, 18);
        viewsWithIds.put(R.id.secondContainer, 19);
    }

    /**
     * Built once in the constructor and attached to the buttons only when bit 0x400 (a full
     * invalidation) is set in executeBindings.
     */
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener resendClickListener;
    private final View.OnClickListener backClickListener;

    /**
     * Two-way binding for the first input: after each edit it copies the field's text into the
     * view model's email LiveData. If there is no view model or its LiveData is null, the edit is
     * not stored anywhere.
     */
    private InverseBindingListener onChangeViewModelEmail = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputOne);
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel.getEmailState()
            MutableLiveData<String> viewModelEmailState = null;

            if ((viewModel != null)) {
                viewModelEmailState = viewModel.getEmailState();

                if ((viewModelEmailState != null)) {
                    viewModelEmailState.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Same write-back for the second input, into the view model's password LiveData, with the same
     * silent drop when either is null.
     */
    private InverseBindingListener onChangeViewModelPassword = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputTwo);
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel.getPasswordState()
            MutableLiveData<String> viewModelPasswordState = null;

            if ((viewModel != null)) {
                viewModelPasswordState = viewModel.getPasswordState();

                if ((viewModelPasswordState != null)) {
                    viewModelPasswordState.setValue(callbackArg_0);
                }
            }
        }
    };
    private final ConstraintLayout rootLayout;
    private final Group progressGroup;
    private final ToggleBinding progressBarBinding;
    /**
     * Holds one bit per reason to rebind: 0x1 to 0x100 for observer slots 0 to 8, 0x200 for a new
     * view model and 0x400 for a full invalidation. Every read and write takes the lock on this.
     * The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 20-entry array indexed by the slot
        // numbers in includedLayouts, viewsWithIds and the layout's binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, includedLayouts, viewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 9 is the number of observer slots (0 to 8) that updateLiveDataRegistration and
        // onFieldChange use. Each cast must match the slot its view was given, so reordering the
        // arguments would hand the wrong view to a field of the same type.
        super(bindingComponent, view, 9
                , (Barrier) bindings[16]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[8]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[5]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[19]
                , (OtpEntryView) bindings[15]
                , (NestedScrollView) bindings[0]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (View) bindings[14]
        );
        // Setting the tags to null removes the binding markers that mapBindings relied on, which
        // leaves each view's tag free again.
        this.buttonOne.setTag((String) null);
        this.buttonTwo.setTag((String) null);
        this.buttonThree.setTag((String) null);
        this.buttonFour.setTag((String) null);
        this.inputOne.setTag((String) null);
        this.inputTwo.setTag((String) null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag((String) null);
        this.progressGroup = (Group) bindings[10];
        this.progressGroup.setTag((String) null);
        this.progressBarBinding = (ToggleBinding) bindings[13];
        // Registers the included progress-bar binding as a child of this binding so that it is
        // tracked along with it.
        setContainedBinding(this.progressBarBinding);
        this.scrollView.setTag((String) null);
        this.inputLayoutOne.setTag((String) null);
        this.inputLayoutTwo.setTag((String) null);
        this.textTwo.setTag((String) null);
        this.textThree.setTag((String) null);
        setRootTag(view);
        // The second argument is the callback id that onClick switches on: 1 calls
        // emitPasswordReset, 2 loginWithCurrentInput, 3 performLogin, 4 emitRegistrationSession.
        this.loginClickListener = new ClickHandler(this, 1);
        this.registerClickListener = new ClickHandler(this, 4);
        this.resendClickListener = new ClickHandler(this, 3);
        this.backClickListener = new ClickHandler(this, 2);
        // Sets only the 0x400 bit, replacing the initial -1, and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelValid((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelTimer((LiveData<Long>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelResend((LiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelSending((LiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeViewModelState((LoginFormState) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        // Only fieldId 0, which a LiveData observer reports for a new value, marks the bit. Any
        // other field id is ignored and causes no rebind; the eight handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LoginFormState ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimer(LiveData<Long> ViewModelTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValid(MutableLiveData<Boolean> ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResend(LiveData<Boolean> ViewModelResend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSending(LiveData<Boolean> ViewModelSending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        switch (callbackId) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitPasswordReset();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loginWithCurrentInput();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.performLogin();
                }
                break;
            }
            case 4: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitRegistrationSession();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x200 makes every value block re-read from the new model and re-register its slot, which
     * moves the observers off any previous model. requestRebind defers that work to
     * executeBindings instead of doing it here.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel localVm = viewModel;
        boolean vmButtonState;
        boolean vmEmailValid;
        String vmPasswordState;
        boolean vmInputValid;
        boolean vmOtpRequired;
        Boolean vmOtpRequiredValue;
        boolean vmOtpNotRequired;
        String vmEmailState;
        boolean vmInputInvalid;
        LiveData<Boolean> viewModelOtpRequired;
        String vmTimerText;
        String vmPhoneText;
        boolean vmPasswordValid;

        // 0x7ff covers all eleven tracked bits. When none of them is set, every computed value
        // keeps its default and none of the value-driven views is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                if (localVm != null) {
                    // read localVm.getOtpRequiredState()
                    viewModelOtpRequired = localVm.getOtpRequiredState();
                } else {
                    viewModelOtpRequired = null;
                }
                // Registering slot 0 subscribes to the OTP LiveData, or drops the subscription
                // when it is null, so later changes reach onFieldChange with localFieldId 0. Each
                // later slot registration works the same way.
                updateLiveDataRegistration(0, viewModelOtpRequired);

                if (viewModelOtpRequired != null) {
                    vmOtpRequiredValue = viewModelOtpRequired.getValue();
                } else {
                    vmOtpRequiredValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // reads as OTP not required and leaves both input layouts enabled.
                vmOtpRequired = ViewDataBinding.safeUnbox(vmOtpRequiredValue);
                vmOtpNotRequired = ViewDataBinding.safeUnbox(!vmOtpRequired);
            } else {
                viewModelOtpRequired = null;
                vmOtpRequiredValue = null;
                vmOtpRequired = false;
                vmOtpNotRequired = false;
            }

            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> viewModelPhone;
                if (localVm != null) {
                    // read localVm.getPhoneNumberState()
                    viewModelPhone = localVm.getPhoneNumberState();
                } else {
                    viewModelPhone = null;
                }
                updateLiveDataRegistration(1, viewModelPhone);

                String phoneNumber = viewModelPhone != null ? viewModelPhone.getValue() : null;
                // The phone number is formatted into the login_otp_phone_number string resource
                // and rendered as HTML into textTwo near the end of the pass.
                vmPhoneText = this.textTwo.getResources().getString(R.string.login_otp_phone_number, phoneNumber);
            } else {
                vmPhoneText = null;
            }

            // Slot 2 holds getResendEnabled(). The 0x605 mask also includes 0x1 because the
            // visibilities derived from this value depend on the OTP flag too.
            long inputValidFlags = dirtyFlags & 0x605L;
            if (inputValidFlags != 0) {
                LiveData<Boolean> viewModelInputValid;
                if (localVm != null) {
                    // read localVm.getResendEnabled()
                    viewModelInputValid = localVm.getResendEnabled();
                } else {
                    viewModelInputValid = null;
                }
                updateLiveDataRegistration(2, viewModelInputValid);

                vmInputValid = ViewDataBinding.safeUnbox(viewModelInputValid != null ? viewModelInputValid.getValue() : null);
                if (inputValidFlags != 0) {
                    // The 0x800/0x1000 and 0x2000/0x4000 pairs are local markers for which side
                    // the value fell on. They lie above the 0x7ff range and are only ever set on
                    // the local copy, never stored back into the field.
                    if (vmInputValid) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                vmInputInvalid = !vmInputValid;
                if ((dirtyFlags & 0x605L) != 0) {
                    if (vmInputInvalid) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                vmInputInvalid = false;
                vmInputValid = false;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Long> viewModelTimer;
                if (localVm != null) {
                    // read localVm.getCountdown()
                    viewModelTimer = localVm.getCountdown();
                } else {
                    viewModelTimer = null;
                }
                updateLiveDataRegistration(3, viewModelTimer);

                // A null countdown unboxes to 0, which is still passed to TimerFormatter with the
                // root view's context.
                long vmTimer = ViewDataBinding.safeUnbox(viewModelTimer != null ? viewModelTimer.getValue() : null);
                vmTimerText = TimerFormatter.INSTANCE.formatTimer(vmTimer, getRoot().getContext());
            } else {
                vmTimerText = null;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewModelPasswordState;
                if (localVm != null) {
                    // read localVm.getPasswordState()
                    viewModelPasswordState = localVm.getPasswordState();
                } else {
                    viewModelPasswordState = null;
                }
                updateLiveDataRegistration(4, viewModelPasswordState);

                if (viewModelPasswordState != null) {
                    vmPasswordState = viewModelPasswordState.getValue();
                } else {
                    vmPasswordState = null;
                }
            } else {
                vmPasswordState = null;
            }

            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Boolean> viewModelEmailValid;
                if (localVm != null) {
                    // read localVm.getEmailValid()
                    viewModelEmailValid = localVm.getEmailValid();
                } else {
                    viewModelEmailValid = null;
                }
                updateLiveDataRegistration(5, viewModelEmailValid);

                vmEmailValid = ViewDataBinding.safeUnbox(viewModelEmailValid != null ? viewModelEmailValid.getValue() : null);
            } else {
                vmEmailValid = false;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> viewModelEmailState;
                if (localVm != null) {
                    // read localVm.getEmailState()
                    viewModelEmailState = localVm.getEmailState();
                } else {
                    viewModelEmailState = null;
                }
                updateLiveDataRegistration(6, viewModelEmailState);

                if (viewModelEmailState != null) {
                    vmEmailState = viewModelEmailState.getValue();
                } else {
                    vmEmailState = null;
                }
            } else {
                vmEmailState = null;
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Boolean> viewModelPasswordValid;
                if (localVm != null) {
                    // read localVm.getPasswordValid()
                    viewModelPasswordValid = localVm.getPasswordValid();
                } else {
                    viewModelPasswordValid = null;
                }
                updateLiveDataRegistration(7, viewModelPasswordValid);

                vmPasswordValid = ViewDataBinding.safeUnbox(viewModelPasswordValid != null ? viewModelPasswordValid.getValue() : null);
            } else {
                vmPasswordValid = false;
            }

            if ((dirtyFlags & 0x700L) != 0) {
                LiveData viewModelButtonState;
                if (localVm != null) {
                    // read localVm.getButtonState()
                    viewModelButtonState = localVm.getButtonState();
                } else {
                    viewModelButtonState = null;
                }
                updateLiveDataRegistration(8, viewModelButtonState);

                // The button-state LiveData is read raw and its value is cast to Boolean. A null
                // value unboxes to false and leaves buttonTwo disabled.
                vmButtonState = ViewDataBinding.safeUnbox(viewModelButtonState != null ? (Boolean) viewModelButtonState.getValue() : null);
            } else {
                vmButtonState = false;
            }
        } else {
            vmButtonState = false;
            vmTimerText = null;
            vmInputInvalid = false;
            vmEmailState = null;
            vmPasswordValid = false;
            vmOtpNotRequired = false;
            vmOtpRequiredValue = null;
            vmPhoneText = null;
            vmOtpRequired = false;
            vmInputValid = false;
            vmPasswordState = null;
            vmEmailValid = false;
            viewModelOtpRequired = null;
        }

        // the otp state is read again when one of the input-valid branches needs it
        if ((dirtyFlags & 0x5000L) != 0) {
            // Whenever the 0x605 block ran, exactly one of 0x1000 or 0x4000 is set, so the OTP
            // value is always re-read in that case. Without a model, the value saved in
            // vmOtpRequiredValue by the first block is used instead.
            if (localVm != null) {
                viewModelOtpRequired = localVm.getOtpRequiredState();
            }
            updateLiveDataRegistration(0, viewModelOtpRequired);

            vmOtpRequired = ViewDataBinding.safeUnbox(viewModelOtpRequired != null ? viewModelOtpRequired.getValue() : vmOtpRequiredValue);
        }

        long inputValidDirty = dirtyFlags & 0x605L;
        boolean buttonFourVisible;
        boolean textThreeVisible;
        if (inputValidDirty != 0) {
            // Worked cases: with OTP required and resend enabled, buttonFour shows and textThree
            // hides. With OTP required and resend disabled, textThree, which carries the countdown
            // text, shows and buttonFour hides. With OTP not required, both are hidden.
            buttonFourVisible = vmInputValid ? vmOtpRequired : false;
            textThreeVisible = vmInputInvalid ? vmOtpRequired : false;
        } else {
            textThreeVisible = false;
            buttonFourVisible = false;
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full invalidation. A new view model alone does not
            // re-attach them, and it does not need to, because onClick and the inverse listeners
            // read the view model field when they fire.
            this.buttonOne.setOnClickListener(this.loginClickListener);
            this.buttonTwo.setOnClickListener(this.resendClickListener);
            this.buttonThree.setOnClickListener(this.registerClickListener);
            this.buttonFour.setOnClickListener(this.backClickListener);
            // The three nulls leave the before-, on- and after-text callbacks empty, so the
            // inverse listener is the only code told about edits.
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, onChangeViewModelEmail);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, onChangeViewModelPassword);
        }

        if ((dirtyFlags & 0x700L) != 0) {
            this.buttonTwo.setEnabled(vmButtonState);
        }

        if (inputValidDirty != 0) {
            ViewVisibilityKt.setVisible(this.buttonFour, buttonFourVisible);
            ViewVisibilityKt.setVisible(this.textThree, textThreeVisible);
        }

        if ((dirtyFlags & 0x640L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. This keeps
            // the value just written back by the inverse listener from being set into the field
            // again.
            TextViewBindingAdapter.setText(this.inputOne, vmEmailState);
        }

        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, vmPasswordState);
        }

        if ((dirtyFlags & 0x601L) != 0) {
            // While OTP entry is required, the progress group is visible and both input layouts
            // are disabled. Otherwise the group is hidden and both layouts are enabled.
            ViewVisibilityKt.setVisible(this.progressGroup, vmOtpRequired);
            this.inputLayoutOne.setEnabled(vmOtpNotRequired);
            this.inputLayoutTwo.setEnabled(vmOtpNotRequired);
        }

        if ((dirtyFlags & 0x600L) != 0) {
            // The included binding receives a model only when this binding gets a new one (0x200)
            // or is fully invalidated (0x400).
            this.progressBarBinding.setViewModel(localVm);
        }

        if ((dirtyFlags & 0x620L) != 0) {
            TextInputLayout layout = this.inputLayoutOne;
            // setErrorOrClear receives the validity flag together with the invalid-email message.
            // A null validity value reaches it as false.
            TextInputErrorBindingsKt.setErrorOrClear(layout, vmEmailValid, layout.getResources().getString(R.string.login_invalid_email));
        }

        if ((dirtyFlags & 0x680L) != 0) {
            TextInputLayout layout = this.inputLayoutTwo;
            TextInputErrorBindingsKt.setErrorOrClear(layout, vmPasswordValid, layout.getResources().getString(R.string.login_invalid_password));
        }

        if ((dirtyFlags & 0x602L) != 0) {
            // Both texts are parsed in legacy HTML mode, so any markup in the formatted strings is
            // shown as styled text.
            this.textTwo.setText(HtmlCompat.fromHtml(vmPhoneText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        if ((dirtyFlags & 0x608L) != 0) {
            this.textThree.setText(HtmlCompat.fromHtml(vmTimerText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // Runs the included binding's pending work now, so it updates in the same pass as this
        // binding.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        progressBarBinding.invalidateAll();
        super.requestRebind();
    }
}
