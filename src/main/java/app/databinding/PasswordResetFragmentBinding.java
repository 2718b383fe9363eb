/*
 * Binds a password reset screen to ResetPasswordViewModel. It shows or hides views, enables the
 * resend button, fills two text inputs, colours two error headers and formats the countdown footer
 * from nine LiveData values. It also writes text typed into the two inputs back to two of those
 * LiveData. setViewModel and each LiveData change set one bit in mDirtyFlags. executeBindings
 * re-reads only the values whose bits are set, re-registers each LiveData under its local field id
 * 0 to 8, then applies the results to the views. An included progress bar layout gets the same
 * view model, lifecycle owner, invalidation and pending-binding checks as this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PasswordResetFragmentBinding extends PasswordResetBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 19 matches the count passed to mapBindings. The progress bar include sits
        // under slot 1, the constraint layout, and its binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_bar"},
            new int[] {13},
            new int[] {cz.garrimex.hry.R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 18 are found by id and only passed to the base constructor. This class never
        // binds them, and their tags are left alone.
        sViewsWithIds.put(cz.garrimex.hry.R.id.titleText, 14);
        sViewsWithIds.put(cz.garrimex.hry.R.id.subtitleText, 15);
        sViewsWithIds.put(cz.garrimex.hry.R.id.otpEntry, 16);
        sViewsWithIds.put(cz.garrimex.hry.R.id.barrier, 17);
        sViewsWithIds.put(cz.garrimex.hry.R.id.otpLabel, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText codeInput2;
    /**
     * This included binding is registered through setContainedBinding. Its pending work counts
     * toward hasPendingBindings, and its bindings run at the end of each pass.
     */
    @NonNull
    private final app.databinding.ToggleBinding mboundView13;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Bits 0x1 to 0x100 stand for local field ids 0 to 8, one per LiveData, so each bit is 1
     * shifted by its id. Bit 0x200 means the view model was replaced and 0x400 means a full
     * rebind. The starting value -1 keeps every bit set until invalidateAll assigns 0x400.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextListener = new androidx.databinding.InverseBindingListener() {
        // codeInput's text watcher calls this. It writes the current text into the view model's
        // passwordState. executeBindings fills codeInput from the same LiveData, so the input
        // reads from and writes to one value. The text is dropped when there is no view model or
        // when getPasswordState returns null.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordState
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel.passwordState
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordState = null;
            // viewModel
            cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel viewModel = PasswordResetFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordState != null
            boolean viewModelPasswordStateJavaLangObjectNull = false;



            // The model is copied into a local first, so a concurrent setViewModel cannot change
            // it between the null check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordState = viewModel.getPasswordState();

                viewModelPasswordStateJavaLangObjectNull = (viewModelPasswordState) != (null);
                if (viewModelPasswordStateJavaLangObjectNull) {




                    // setValue must run on the main thread. Text watcher callbacks arrive there.
                    viewModelPasswordState.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works the same way for codeInput2: its text goes into emailState, with the same two null
     * guards. executeBindings fills codeInput2 from emailState, so this pair also reads and writes
     * one value.
     */
    private androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailState
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput2);
            // localize variables for thread safety
            // viewModel.emailState
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailState = null;
            // viewModel
            cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel viewModel = PasswordResetFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailState != null
            boolean viewModelEmailStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmailState = viewModel.getEmailState();

                viewModelEmailStateJavaLangObjectNull = (viewModelEmailState) != (null);
                if (viewModelEmailStateJavaLangObjectNull) {




                    viewModelEmailState.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * mapBindings fills 19 slots from the view tree and the include table. The private constructor
     * then casts each slot to its view type, so a layout whose view types differ fails here with
     * ClassCastException.
     */
    public PasswordResetFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PasswordResetFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields match the LiveData ids 0 to 8 handled in onFieldChange and registered
        // in executeBindings.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (cz.garrimex.core.view.OtpEntryView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once the views are held in fields.
        this.submitButton.setTag(null);
        this.resendButton.setTag(null);
        this.codeInput.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView13 = (app.databinding.ToggleBinding) bindings[13];
        // Makes the include a child of this binding, so it is rebound along with this one.
        setContainedBinding(this.mboundView13);
        this.codeInput2 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.codeInput2.setTag(null);
        this.recyclerView.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.errorView.setTag(null);
        this.footerView.setTag(null);
        this.linkView.setTag(null);
        this.counterView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new callback.ClickHandler(this, 1);
        // Click id 1 belongs to the submit button and id 2 to the resend button. onClick uses the
        // id to choose which view model call to make.
        mCallback27 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 drops any pending single-field bits. That is harmless, because
                // the full-rebind bit makes every read group and every view update run again.
                mDirtyFlags = 0x400L;
        }
        // The include is invalidated as well, so both bindings bind from scratch on the next pass.
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers that wait for this binding
        // wait for the include too.
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted, and it is cast to ResetPasswordViewModel. Other ids
        // return false.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every read mask, for example 0x601 or 0x620. A new model
            // therefore makes executeBindings fetch all nine LiveData again, re-register them, and
            // pass the model to the include.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData registrations observe through the lifecycle owner, so the include gets the
        // same owner as this binding.
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. Ids 0 to
        // 8 each have one handler that sets the matching dirty bit. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdown((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelResendEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasValidRules((app.passwords.PasswordFilledLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingFlag((app.passwords.SubmitEnabledLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelEqualityValidator((app.passwords.RepeatPasswordValidityLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelCanContinue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // fieldId 0 is the whole-value change id. Only then is the bit set and true returned, so
        // the base schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler sets 1 shifted by its local field id. Countdown is id 1 and sets 0x2,
     * emailState is id 2 and sets 0x4, and canContinue is id 8 and sets 0x100.
     */
    private boolean onChangeViewModelCountdown(androidx.lifecycle.LiveData<java.lang.Long> ViewModelCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasValidRules(app.passwords.PasswordFilledLiveData ViewModelHasValidRules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(app.passwords.SubmitEnabledLiveData ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEqualityValidator(app.passwords.RepeatPasswordValidityLiveData ViewModelEqualityValidator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * viewModel is read once into a local. With no view model the click is ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from the submit button and calls submitCredentials.
            case 1: {
                // localize variables for thread safety
                // viewModel
                cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitCredentials();
                }
                break;
            }
            // Source 2 comes from the resend button and calls submitPasswordReset.
            case 2: {
                // localize variables for thread safety
                // viewModel
                cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitPasswordReset();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a LiveData change that arrives during
        // the pass sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel viewModel = this.viewModel;
        // These defaults stay in place when a LiveData or its value is null: false for booleans
        // and null for strings. Each one is used only under the same mask as the read that sets
        // it.
        boolean viewModelSubmitEnabledBoolean = false;
        boolean viewModelSubmitEnabledNot = false;
        java.lang.String viewModelCountdownFormat = null;
        java.lang.String viewModelEmailStateValue = null;
        boolean viewModelResendEnabledBoolean = false;
        java.lang.String viewModelPasswordStateValue = null;
        boolean viewModelHasValidRulesBoolean = false;
        boolean viewModelLoadingFlagBoolean = false;
        boolean viewModelEqualityValidatorBoolean = false;
        boolean viewModelCanContinueBoolean = false;

        // Mask 0x7ff covers all eleven bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // A read group runs when its own bit or either bit of 0x600 is set, meaning a new view
            // model or a full rebind. For example, a countdown change alone leaves 0x2, so only
            // the 0x602 group is read again and only the footer text is reset.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
                // The LiveData comes from getResendEnabled. Its value shows the submit button, and
                // its negation goes to the footer's visibility.
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getResendEnabled();
                }
                // Registering under id 0 replaces whatever was there before, so a new model's
                // LiveData is observed and the old one dropped. Passing null only unregisters.
                // safeUnbox then turns a missing value into false.
                updateLiveDataRegistration(0, viewModelSubmitEnabled);

                // read viewModel.submitEnabled.value
                viewModelSubmitEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
                // read !viewModel.submitEnabled.value
                viewModelSubmitEnabledNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelSubmitEnabledBoolean);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> viewModelCountdown = null;
                if (viewModel != null) {
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.getCountdown();
                }
                updateLiveDataRegistration(1, viewModelCountdown);

                // read viewModel.countdown.value
                long viewModelCountdownValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountdown != null ? viewModelCountdown.getValue() : null);
                // A null countdown value unboxes to 0, and 0 is still formatted with the root
                // view's context. The result is parsed as HTML for the footer later in the pass.
                viewModelCountdownFormat = cz.garrimex.hry.user.passwordreset.TimerFormatter.INSTANCE.formatTimer(viewModelCountdownValue, getRoot().getContext());
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailState = null;
                if (viewModel != null) {
                    // read viewModel.emailState
                    viewModelEmailState = viewModel.getEmailState();
                }
                updateLiveDataRegistration(2, viewModelEmailState);

                if (viewModelEmailState != null) {
                    // read viewModel.emailState.value
                    viewModelEmailStateValue = viewModelEmailState.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelResendEnabled = null;
                // The LiveData comes from getHasValidRules. Its value drives the error state of
                // emailLayout and the colour of errorView.
                if (viewModel != null) {
                    // read viewModel.resendEnabled
                    viewModelResendEnabled = viewModel.getHasValidRules();
                }
                updateLiveDataRegistration(3, viewModelResendEnabled);

                // read viewModel.resendEnabled.value
                viewModelResendEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResendEnabled != null ? viewModelResendEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordState = null;
                if (viewModel != null) {
                    // read viewModel.passwordState
                    viewModelPasswordState = viewModel.getPasswordState();
                }
                updateLiveDataRegistration(4, viewModelPasswordState);

                if (viewModelPasswordState != null) {
                    // read viewModel.passwordState.value
                    viewModelPasswordStateValue = viewModelPasswordState.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasValidRules = null;
                // The LiveData comes from getEqualityValidator. Its value controls the visibility
                // of linkView.
                if (viewModel != null) {
                    // read viewModel.hasValidRules
                    viewModelHasValidRules = viewModel.getEqualityValidator();
                }
                updateLiveDataRegistration(5, viewModelHasValidRules);

                // read viewModel.hasValidRules.value
                viewModelHasValidRulesBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasValidRules != null ? viewModelHasValidRules.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingFlag = null;
                // The LiveData comes from getSubmitValidator. Its value enables or disables the
                // resend button.
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getSubmitValidator();
                }
                updateLiveDataRegistration(6, viewModelLoadingFlag);

                // read viewModel.loadingFlag.value
                viewModelLoadingFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEqualityValidator = null;
                // The LiveData comes from getConfirmValidator. Its value drives the error state of
                // passwordLayout and the colour of counterView.
                if (viewModel != null) {
                    // read viewModel.equalityValidator
                    viewModelEqualityValidator = viewModel.getConfirmValidator();
                }
                updateLiveDataRegistration(7, viewModelEqualityValidator);

                // read viewModel.equalityValidator.value
                viewModelEqualityValidatorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEqualityValidator != null ? viewModelEqualityValidator.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinue = null;
                if (viewModel != null) {
                    // read viewModel.canContinue
                    viewModelCanContinue = viewModel.getCanContinue();
                }
                // Id 8 is canContinue, whose value controls the visibility of recyclerView.
                updateLiveDataRegistration(8, viewModelCanContinue);

                // read viewModel.canContinue.value
                viewModelCanContinueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinue != null ? viewModelCanContinue.getValue() : null);
            }
        }
        // Click listeners and text watchers are attached only on a full rebind, since they stay in
        // place across later passes. The watchers carry the inverse listeners that push typed text
        // back into the view model.
        if ((dirtyFlags & 0x400L) != 0) {
            this.submitButton.setOnClickListener(mCallback26);
            this.resendButton.setOnClickListener(mCallback27);
            // codeInput's watcher writes to passwordState and codeInput2's watcher writes to
            // emailState. The forward setText calls below use the same pairs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, emailTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput2, null, null, null, codeTextListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The submit button and the footer get opposite values from the same LiveData. A true
            // value goes to the button and false to the footer.
            app.bindingadapters.ViewVisibilityKt.setVisible(this.submitButton, viewModelSubmitEnabledBoolean);
            app.bindingadapters.ViewVisibilityKt.setVisible(this.footerView, viewModelSubmitEnabledNot);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.resendButton.setEnabled(viewModelLoadingFlagBoolean);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelPasswordStateValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The include gets the model only when one of the 0x600 bits is set, that is, on a
            // model change or a full rebind.
            this.mboundView13.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput2, viewModelEmailStateValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.recyclerView, viewModelCanContinueBoolean);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // One boolean drives both the layout's error state, which gets a single-space error
            // text, and the header colour chosen by setErrorStyle.
            app.view.binding.TextInputTintBindingsKt.setErrorWithTint(this.emailLayout, viewModelResendEnabledBoolean, " ");
            setErrorStyle(this.errorView, viewModelResendEnabledBoolean);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            app.view.binding.TextInputTintBindingsKt.setErrorWithTint(this.passwordLayout, viewModelEqualityValidatorBoolean, " ");
            setErrorStyle(this.counterView, viewModelEqualityValidatorBoolean);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // FROM_HTML_MODE_LEGACY parses the formatted countdown markup into styled text for the
            // footer.
            this.footerView.setText(androidx.core.text.HtmlCompat.fromHtml(viewModelCountdownFormat, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        if ((dirtyFlags & 0x620L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.linkView, viewModelHasValidRulesBoolean);
        }
        // The include's pending bindings run in the same pass, after this binding has applied its
        // own values.
        executeBindingsOn(mboundView13);
    }

    /**
     * A header shown in the error colour while its field is in error, otherwise in the default
     * text colour.
     */
    private static void setErrorStyle(android.widget.TextView view, boolean isInErrorState) {
        // The colour is resolved from the view's own context on each call, so it follows that
        // context's theme.
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(),
                isInErrorState ? cz.garrimex.hry.R.color.errorColor : cz.garrimex.hry.R.color.defaultTextColor));
    }
}
