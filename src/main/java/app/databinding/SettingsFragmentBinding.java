/*
 * Binds a settings screen's switches, buttons, progress bars and texts to a
 * PreferenceSettingsViewModel, and sends taps and switch toggles back to it. Twenty-one Boolean
 * LiveData values, read from the view model or from its four ConsentSwitchState objects, each own
 * one observer slot and one bit of dirtyFlags. Two more bits stand for a new view model and for a
 * full rebind. Setters and observer callbacks only set bits; executeBindings, run on the next
 * rebind, re-reads just the dirty values and pushes them into the views. Nine click listeners
 * route by id into onClick, and three inverse listeners copy switch states back into
 * MutableLiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import cz.garrimex.hry.R;
import app.bindingadapters.ViewVisibilityKt;
import callback.ClickHandler;

import cz.garrimex.hry.settings.ConsentSwitchState;
import cz.garrimex.hry.settings.PreferenceSettingsViewModel;
import cz.garrimex.bravovel.model.Purpose;

/**
 * Implements ClickHandler.ClickCallback; onClick below switches on the same ids, 1 to 9, that the
 * constructor gives its ClickHandler instances, and the bound views are fields inherited from
 * SettingsBaseBinding.
 */
public class SettingsFragmentBinding extends SettingsBaseBinding implements ClickHandler.ClickCallback {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array; the
     * constructor relies on slot 16 being the scroll container and slot 17 the header text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 16 is cast to NestedScrollView in the constructor, so this id and index must stay
        // in step with that cast, as must index 17 with its TextView cast.
        sViewsWithIds.put(R.id.scrollContainer, 16);
        sViewsWithIds.put(R.id.headerText, 17);
    }

    /**
     * Root CoordinatorLayout taken from bindings[0]; its only use here is clearing its tag in the
     * constructor.
     */
    private final CoordinatorLayout coordinatorRoot;

    /**
     * Click listener for notificationsSwitch, built with id 4, so a tap runs saveAutomaticLogin in
     * onClick.
     */
    private final View.OnClickListener iClickListener;

    /**
     * Click listener for emailSwitch, built with id 3, so a tap runs toggleConsent.
     */
    private final View.OnClickListener jClickListener;

    /**
     * Click listener for smsSwitch, built with id 8, which sends DIVISION_MARKETING consent.
     */
    private final View.OnClickListener kClickListener;

    /**
     * Click listener for marketingSwitch, built with id 7, which sends FULL_MARKETING consent.
     */
    private final View.OnClickListener lClickListener;

    /**
     * Click listener for biometricSwitch, built with id 5, which sends NOTIFICATIONS_MARKETING
     * consent.
     */
    private final View.OnClickListener mClickListener;

    /**
     * Click listener for darkModeSwitch, built with id 1, so a tap runs handleRevoke.
     */
    private final View.OnClickListener nClickListener;

    /**
     * Click listener for soundSwitch, built with id 6, which sends WEB_MARKETING consent.
     */
    private final View.OnClickListener oClickListener;

    /**
     * Inverse listener for notificationsSwitch: when its checked state changes, the new state is
     * written into getAutomaticLoginEnabled(). That same LiveData is observed in slot 11 and
     * drives the switch's checked state, so the write comes back as a rebind. setChecked then
     * finds the state equal and does nothing, which ends the round trip.
     */
    private androidx.databinding.InverseBindingListener iCheckedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the switch at callback time, so the value is the state after the
                    // change that fired the listener.
                    boolean callbackArg_0 =
                            notificationsSwitch.isChecked();

                    // Re-reads the inherited viewModel field on every change, so a view model
                    // swapped in by setViewModel receives later toggles without this listener
                    // being installed again.
                    PreferenceSettingsViewModel viewModel = SettingsFragmentBinding.this.viewModel;

                    boolean viewModelAutomaticLoginEnabledJavaLangBoolean =
                            viewModel != null;

                    // With no view model, or with no LiveData (checked below), the toggle is
                    // dropped and the view model keeps its old value.
                    if (viewModelAutomaticLoginEnabledJavaLangBoolean) {

                        androidx.lifecycle.MutableLiveData<Boolean> viewModelAutomaticLoginEnabled =
                                viewModel.getAutomaticLoginEnabled();

                        boolean viewModelAutomaticLoginEnabledJavaLangBooleanViewModelGetAutomaticLoginEnabledNotNull =
                                viewModelAutomaticLoginEnabled != null;

                        if (viewModelAutomaticLoginEnabledJavaLangBooleanViewModelGetAutomaticLoginEnabledNotNull) {

                            // MutableLiveData.setValue must run on the main thread; this holds
                            // here because checked-change callbacks come from the view.
                            viewModelAutomaticLoginEnabled.setValue(callbackArg_0);
                        }
                    }
                }
            };

    /**
     * Same pattern for emailSwitch, writing into getConsentEnabled(); that LiveData is slot 19
     * (bit 0x80000), which sets the switch's checked state in executeBindings.
     */
    private androidx.databinding.InverseBindingListener jCheckedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    boolean callbackArg_0 =
                            emailSwitch.isChecked();

                    PreferenceSettingsViewModel viewModel = SettingsFragmentBinding.this.viewModel;

                    boolean viewModelAutomaticLoginEnabledJavaLangBoolean =
                            viewModel != null;

                    if (viewModelAutomaticLoginEnabledJavaLangBoolean) {

                        androidx.lifecycle.MutableLiveData<Boolean> viewModelAutomaticLoginEnabled =
                                viewModel.getConsentEnabled();

                        boolean viewModelAutomaticLoginEnabledJavaLangBooleanViewModelGetAutomaticLoginEnabledNotNull =
                                viewModelAutomaticLoginEnabled != null;

                        if (viewModelAutomaticLoginEnabledJavaLangBooleanViewModelGetAutomaticLoginEnabledNotNull) {

                            // A write here marks bit 0x80000 through the slot 19 observer; the
                            // rebind then calls setChecked with the value just stored, which
                            // changes nothing.
                            viewModelAutomaticLoginEnabled.setValue(callbackArg_0);
                        }
                    }
                }
            };

    /**
     * Inverse listener for darkModeSwitch: writes into getPriveVikActive(). Null viewModel or
     * LiveData drops the change.
     */
    private androidx.databinding.InverseBindingListener nCheckedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    boolean callbackArg_0 =
                            darkModeSwitch.isChecked();

                    PreferenceSettingsViewModel viewModel = SettingsFragmentBinding.this.viewModel;

                    boolean viewModelAutomaticLoginEnabledJavaLangBoolean =
                            viewModel != null;

                    if (viewModelAutomaticLoginEnabledJavaLangBoolean) {

                        androidx.lifecycle.MutableLiveData<Boolean> viewModelAutomaticLoginEnabled =
                                viewModel.getPriveVikActive();

                        boolean viewModelAutomaticLoginEnabledJavaLangBooleanViewModelGetAutomaticLoginEnabledNotNull =
                                viewModelAutomaticLoginEnabled != null;

                        if (viewModelAutomaticLoginEnabledJavaLangBooleanViewModelGetAutomaticLoginEnabledNotNull) {

                            // Storing here flags bit 0x200; executeBindings then calls setChecked
                            // on darkModeSwitch with the same value, which leaves the switch as it
                            // is.
                            viewModelAutomaticLoginEnabled.setValue(callbackArg_0);
                        }
                    }
                }
            };

    /**
     * Click listener for saveButton, built with id 2, so a tap runs triggerWebMarketingPrompt.
     */
    private final View.OnClickListener bClickListener;

    /**
     * Click listener for cancelButton, built with id 9, so a tap runs triggerNotificationsPrompt.
     */
    private final View.OnClickListener cClickListener;

    /**
     * Pending-update bits: bit n, for n from 0 to 20, marks observer slot n; 0x200000 marks a new
     * view model and 0x400000 a full rebind. Starts at -1 (every bit set), so hasPendingBindings
     * is true until the constructor's invalidateAll narrows it to 0x400000.
     */
    private long dirtyFlags = -1L;

    /**
     * The bindings array comes from mapBindings. Index 0 is the root, 1 to 15 are the views bound
     * in executeBindings, and 16 and 17 are the two views from sViewsWithIds.
     */
    private SettingsFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 21 is the number of observer slots, matching cases 0 to 20 in onFieldChange and the slot
        // numbers passed to updateLiveDataRegistration. Each cast below depends on the index
        // mapBindings gave that view.
        super(
                bindingComponent,
                root,
                21,
                (com.google.android.material.button.MaterialButton) bindings[3],
                (com.google.android.material.button.MaterialButton) bindings[11],
                (androidx.core.widget.NestedScrollView) bindings[16],
                (android.widget.ProgressBar) bindings[14],
                (android.widget.ProgressBar) bindings[13],
                (android.widget.ProgressBar) bindings[15],
                (android.widget.ProgressBar) bindings[12],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[6]
        );
        // Each bound view's tag is cleared once mapBindings has located it through that tag.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.progressBarFirst.setTag(null);
        this.progressBarSecond.setTag(null);
        this.progressBarThird.setTag(null);
        this.progressBarFourth.setTag(null);
        this.notificationsSwitch.setTag(null);
        this.emailSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        this.marketingSwitch.setTag(null);
        this.biometricSwitch.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.soundSwitch.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Each ClickHandler gets this binding and an id; the ids 1 to 9 are the cases of onClick.
        // The field each one is stored in decides which view receives it in executeBindings; for
        // example, id 2 goes to saveButton.
        this.cClickListener = new ClickHandler(this, 9);
        this.jClickListener = new ClickHandler(this, 3);
        this.lClickListener = new ClickHandler(this, 7);
        this.bClickListener = new ClickHandler(this, 2);
        this.kClickListener = new ClickHandler(this, 8);
        this.nClickListener = new ClickHandler(this, 1);
        this.mClickListener = new ClickHandler(this, 5);
        this.oClickListener = new ClickHandler(this, 6);
        this.iClickListener = new ClickHandler(this, 4);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first
        // executeBindings. Because every read mask includes 0x400000, that first pass reads all 21
        // values and installs the listeners.
        invalidateAll();
    }

    public SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, indices 0 to 17, covering the root, the 15 bound
        // views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; reading under the same lock that the writers
        // use keeps the check consistent with a concurrent flag update.
        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assignment, not OR: slot bits set earlier are dropped. This loses nothing, because
            // bit 0x400000 alone makes executeBindings re-read every value.
            dirtyFlags = 4194304L;
        }

        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only variable id 2 exists on this layout; any other id returns false, so the caller
        // knows the value was not applied.
        boolean variableSet = true;

        // 2 is the id of the viewModel variable
        if (2 == variableId) {

            setViewModel((cz.garrimex.hry.settings.PreferenceSettingsViewModel) variable);
        }

        else {

            variableSet = false;
        }

        return variableSet;

    }

    public void setViewModel(PreferenceSettingsViewModel viewModel) {

        // The field is set before the bit, so the next executeBindings reads the new view model.
        // Until that pass re-registers them, the observer slots keep watching the old view model's
        // LiveData.
        this.viewModel = viewModel;

        synchronized (this) {

            // Bit 0x200000 is part of every read mask, so the next pass re-reads and re-registers
            // all 21 slots against the new view model. The bit is not in 0x400000, so the click
            // and inverse listeners are not installed again.
            dirtyFlags |= 2097152L;
        }

        // Notifies property observers with the same id 2 that setVariable accepts.
        notifyPropertyChanged(
                2
        );

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int id, Object value, int variableId) {

        // Routes an observer callback to the handler for its slot. The id is the slot number given
        // to updateLiveDataRegistration, so the case numbers must match those registrations; an
        // unknown slot returns false and sets no bit.
        switch (id) {

            case 0: {

                return onChangeLiveData0(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 1: {

                return onChangeLiveData1(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 2: {

                return onChangeLiveData2(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 3: {

                return onChangeLiveData3(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 4: {

                return onChangeLiveData4(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 5: {

                return onChangeLiveData5(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 6: {

                return onChangeLiveData6(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 7: {

                return onChangeLiveData7(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 8: {

                return onChangeLiveData8(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            // Slots 9, 11, 17 and 19 are cast to MutableLiveData and the others to LiveData; both
            // kinds are handled the same way, only setting a bit.
            case 9: {

                return onChangeLiveData9(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 10: {

                return onChangeLiveData10(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 11: {

                return onChangeLiveData11(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 12: {

                return onChangeLiveData12(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 13: {

                return onChangeLiveData13(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 14: {

                return onChangeLiveData14(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 15: {

                return onChangeLiveData15(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 16: {

                return onChangeLiveData16(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 17: {

                return onChangeLiveData17(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 18: {

                return onChangeLiveData18(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 19: {

                return onChangeLiveData19(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            case 20: {

                return onChangeLiveData20(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) value,
                        variableId
                );
            }

            default: {

                return false;
            }

        }

    }

    /**
     * Slot 0 is notificationsMarketingState.isVisible(); its bit 0x1 drives the visibility of
     * biometricSwitch and detailText.
     */
    private boolean onChangeLiveData0(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        // Only a change reported with id 0 marks the slot dirty; any other id leaves the flags
        // untouched and returns false. The same rule holds in every handler below.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 1 is the web marketing state's getAllowedOrRevoked(); bit 0x2 sets whether soundSwitch
     * is enabled.
     */
    private boolean onChangeLiveData1(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 2L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 2 is the division marketing state's isVisible(); bit 0x4 drives smsSwitch visibility.
     */
    private boolean onChangeLiveData2(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 4L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 3 is mergedState; bit 0x8 drives saveButton visibility.
     */
    private boolean onChangeLiveData3(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 8L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 4 is the division marketing state's getSwitchEnabled(); bit 0x10 drives
     * progressBarFirst.
     */
    private boolean onChangeLiveData4(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 16L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 5 is the full marketing state's getAllowed(); bit 0x20 sets marketingSwitch's checked
     * state.
     */
    private boolean onChangeLiveData5(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 32L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 6 is the web marketing state's getSwitchEnabled(); bit 0x40 drives progressBarFourth.
     */
    private boolean onChangeLiveData6(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 64L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 7 is the full marketing state's getSwitchEnabled(); bit 0x80 drives progressBarSecond.
     */
    private boolean onChangeLiveData7(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 128L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 8 is the web marketing state's getAllowed(); bit 0x100 sets soundSwitch's checked
     * state.
     */
    private boolean onChangeLiveData8(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 256L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 9 is priveVikActive; bit 0x200 sets darkModeSwitch's checked state, and
     * nCheckedListener writes to the same LiveData.
     */
    private boolean onChangeLiveData9(
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 512L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 10 is the notifications marketing state's getAllowed(); bit 0x400 sets
     * biometricSwitch's checked state.
     */
    private boolean onChangeLiveData10(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1024L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 11 is automaticLoginEnabled; bit 0x800 sets notificationsSwitch's checked state, and
     * iCheckedListener writes to the same LiveData.
     */
    private boolean onChangeLiveData11(
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 2048L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 12 is the full marketing state's getAllowedOrRevoked(); bit 0x1000 sets whether
     * marketingSwitch is enabled.
     */
    private boolean onChangeLiveData12(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 4096L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 13 is the notifications marketing state's getSwitchEnabled(); bit 0x2000 drives
     * progressBarThird.
     */
    private boolean onChangeLiveData13(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 8192L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 14 is the division marketing state's getAllowed(); bit 0x4000 sets smsSwitch's checked
     * state.
     */
    private boolean onChangeLiveData14(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 16384L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 15 is the notifications marketing state's getAllowedOrRevoked(); bit 0x8000 sets
     * whether biometricSwitch is enabled.
     */
    private boolean onChangeLiveData15(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 32768L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 16 is consentUiState; bit 0x10000 drives notificationsSwitch visibility.
     */
    private boolean onChangeLiveData16(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 65536L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 17 is loading; bit 0x20000 drives the visibility of darkModeSwitch and summaryText.
     */
    private boolean onChangeLiveData17(
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 131072L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 18 is the division marketing state's getAllowedOrRevoked(); bit 0x40000 sets whether
     * smsSwitch is enabled.
     */
    private boolean onChangeLiveData18(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 262144L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 19 is consentEnabled; bit 0x80000 sets emailSwitch's checked state, and
     * jCheckedListener writes to the same LiveData.
     */
    private boolean onChangeLiveData19(
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 524288L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Slot 20 is the full marketing state's isVisible(); bit 0x100000 drives marketingSwitch
     * visibility.
     */
    private boolean onChangeLiveData20(
            androidx.lifecycle.LiveData<java.lang.Boolean> liveData,
            int fieldId
    ) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1048576L;

                return true;
            }
        }

        else {

            return false;
        }

    }

    /**
     * Takes and clears the flags, re-reads only the values whose bits are set, then pushes them
     * into views under matching masks. Each view write is guarded by the same mask as the read
     * that feeds it, so the false defaults given on skipped branches never reach a view. A new
     * view update must use the mask of the value it reads, or it would push a stale false.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Copying and clearing in one locked step means a change arriving while this pass runs
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        PreferenceSettingsViewModel viewModel = this.viewModel;

        boolean webMarketingSwitchEnabled;
        boolean notificationsMarketingSwitchEnabled;
        boolean divisionMarketingAllowedOrRevoked;
        boolean divisionMarketingSwitchEnabled;
        boolean fullMarketingIsVisible;
        boolean webMarketingAllowedOrRevoked;
        boolean notificationsMarketingAllowed;
        boolean mergedState;
        boolean notificationsMarketingAllowedOrRevoked;
        boolean divisionMarketingAllowed;
        boolean priveVikActive;
        boolean automaticLoginEnabled;
        boolean webMarketingAllowed;
        boolean consentEnabled;
        boolean consentUiState;
        boolean fullMarketingSwitchEnabled;
        boolean fullMarketingAllowedOrRevoked;
        boolean fullMarketingAllowed;
        boolean divisionMarketingIsVisible;
        boolean notificationsMarketingIsVisible;
        boolean loading;

        // 0x7fffff covers all 23 bits. If none is set there is nothing to read, and because every
        // later mask falls inside it, no view is touched.
        if ((dirtyFlags & 0x7fffffL) != 0L) {

            // The outer mask is the union of the three inner masks for the web marketing state
            // (slots 1, 6 and 8, plus the view-model and rebind bits), so getWebMarketingState()
            // is called only when at least one of its values must be re-read.
            if ((dirtyFlags & 0x600142L) != 0L) {

                // read viewModel.webMarketingState
                ConsentSwitchState webMarketingState;
                if (viewModel != null) {
                    webMarketingState = viewModel.getWebMarketingState();
                } else {
                    webMarketingState = null;
                }

                // Each inner block re-registers its slot before reading; a null state or LiveData
                // clears the slot and unboxes to false. For example, after setViewModel(null) the
                // next pass clears every slot and every bound switch is set unchecked.
                if ((dirtyFlags & 0x600002L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (webMarketingState != null) {
                        liveData = webMarketingState.getAllowedOrRevoked();
                    } else {
                        liveData = null;
                    }
                    // Re-registering only inside a dirty branch keeps untouched slots observing
                    // their current LiveData; a slot moves to a new object only when its own bit,
                    // the view-model bit or the rebind bit is set.
                    updateLiveDataRegistration(1, liveData);
                    // safeUnbox turns a null value, as from a LiveData that was never set, into
                    // false.
                    webMarketingAllowedOrRevoked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    webMarketingAllowedOrRevoked = false;
                }

                if ((dirtyFlags & 0x600040L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (webMarketingState != null) {
                        liveData = webMarketingState.getSwitchEnabled();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(6, liveData);
                    webMarketingSwitchEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    webMarketingSwitchEnabled = false;
                }

                if ((dirtyFlags & 0x600100L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (webMarketingState != null) {
                        liveData = webMarketingState.getAllowed();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(8, liveData);
                    webMarketingAllowed = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    webMarketingAllowed = false;
                }
            } else {
                webMarketingAllowed = false;
                webMarketingAllowedOrRevoked = false;
                webMarketingSwitchEnabled = false;
            }

            // mergedState is read straight off the view model into slot 3 and feeds only
            // saveButton's visibility.
            if ((dirtyFlags & 0x600008L) != 0L) {
                // read viewModel.mergedState
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMergedState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                mergedState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                mergedState = false;
            }

            // 0x60a401 joins slots 0, 10, 13 and 15. For example, if only slot 13 fires,
            // dirtyFlags is 0x2000: this block runs, only the 0x602000 branch re-reads, and only
            // progressBarThird is updated, while slots 0, 10 and 15 keep their registrations.
            if ((dirtyFlags & 0x60a401L) != 0L) {

                // read viewModel.notificationsMarketingState
                ConsentSwitchState notificationsMarketingState;
                if (viewModel != null) {
                    notificationsMarketingState = viewModel.getNotificationsMarketingState();
                } else {
                    notificationsMarketingState = null;
                }

                if ((dirtyFlags & 0x600001L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (notificationsMarketingState != null) {
                        liveData = notificationsMarketingState.isVisible();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(0, liveData);
                    notificationsMarketingIsVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    notificationsMarketingIsVisible = false;
                }

                if ((dirtyFlags & 0x600400L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (notificationsMarketingState != null) {
                        liveData = notificationsMarketingState.getAllowed();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(10, liveData);
                    notificationsMarketingAllowed = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    notificationsMarketingAllowed = false;
                }

                if ((dirtyFlags & 0x602000L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (notificationsMarketingState != null) {
                        liveData = notificationsMarketingState.getSwitchEnabled();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(13, liveData);
                    notificationsMarketingSwitchEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    notificationsMarketingSwitchEnabled = false;
                }

                if ((dirtyFlags & 0x608000L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (notificationsMarketingState != null) {
                        liveData = notificationsMarketingState.getAllowedOrRevoked();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(15, liveData);
                    notificationsMarketingAllowedOrRevoked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    notificationsMarketingAllowedOrRevoked = false;
                }
            } else {
                notificationsMarketingAllowed = false;
                notificationsMarketingAllowedOrRevoked = false;
                notificationsMarketingIsVisible = false;
                notificationsMarketingSwitchEnabled = false;
            }

            // 0x644014 joins slots 2, 4, 14 and 18 from the division marketing state, which feed
            // smsSwitch and progressBarFirst.
            if ((dirtyFlags & 0x644014L) != 0L) {

                // read viewModel.divisionMarketingState
                ConsentSwitchState divisionMarketingState;
                if (viewModel != null) {
                    divisionMarketingState = viewModel.getDivisionMarketingState();
                } else {
                    divisionMarketingState = null;
                }

                if ((dirtyFlags & 0x600004L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (divisionMarketingState != null) {
                        liveData = divisionMarketingState.isVisible();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(2, liveData);
                    divisionMarketingIsVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    divisionMarketingIsVisible = false;
                }

                if ((dirtyFlags & 0x600010L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (divisionMarketingState != null) {
                        liveData = divisionMarketingState.getSwitchEnabled();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(4, liveData);
                    divisionMarketingSwitchEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    divisionMarketingSwitchEnabled = false;
                }

                if ((dirtyFlags & 0x604000L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (divisionMarketingState != null) {
                        liveData = divisionMarketingState.getAllowed();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(14, liveData);
                    divisionMarketingAllowed = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    divisionMarketingAllowed = false;
                }

                if ((dirtyFlags & 0x640000L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (divisionMarketingState != null) {
                        liveData = divisionMarketingState.getAllowedOrRevoked();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(18, liveData);
                    divisionMarketingAllowedOrRevoked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    divisionMarketingAllowedOrRevoked = false;
                }
            } else {
                divisionMarketingIsVisible = false;
                divisionMarketingAllowed = false;
                divisionMarketingSwitchEnabled = false;
                divisionMarketingAllowedOrRevoked = false;
            }

            // Slot 9 holds the same LiveData that nCheckedListener writes when darkModeSwitch
            // changes.
            if ((dirtyFlags & 0x600200L) != 0L) {
                // read viewModel.priveVikActive
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPriveVikActive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                priveVikActive = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                priveVikActive = false;
            }

            // Slot 11 holds the value that the notificationsSwitch inverse listener writes, which
            // closes the two-way loop for that switch.
            if ((dirtyFlags & 0x600800L) != 0L) {
                // read viewModel.automaticLoginEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAutomaticLoginEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                automaticLoginEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                automaticLoginEnabled = false;
            }

            // consentUiState in slot 16 feeds only notificationsSwitch's visibility.
            if ((dirtyFlags & 0x610000L) != 0L) {
                // read viewModel.consentUiState
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getConsentUiState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                consentUiState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                consentUiState = false;
            }

            // loading in slot 17 is passed to setVisible for both darkModeSwitch and summaryText.
            if ((dirtyFlags & 0x620000L) != 0L) {
                // read viewModel.loading
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                loading = false;
            }

            // 0x7010a0 joins slots 5, 7, 12 and 20; slot 20 needs bit 0x100000, which is why this
            // mask starts with 0x7 rather than 0x6.
            if ((dirtyFlags & 0x7010a0L) != 0L) {

                // read viewModel.fullMarketingState
                ConsentSwitchState fullMarketingState;
                if (viewModel != null) {
                    fullMarketingState = viewModel.getFullMarketingState();
                } else {
                    fullMarketingState = null;
                }

                if ((dirtyFlags & 0x600020L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (fullMarketingState != null) {
                        liveData = fullMarketingState.getAllowed();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(5, liveData);
                    fullMarketingAllowed = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    fullMarketingAllowed = false;
                }

                if ((dirtyFlags & 0x600080L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (fullMarketingState != null) {
                        liveData = fullMarketingState.getSwitchEnabled();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(7, liveData);
                    fullMarketingSwitchEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    fullMarketingSwitchEnabled = false;
                }

                if ((dirtyFlags & 0x601000L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (fullMarketingState != null) {
                        liveData = fullMarketingState.getAllowedOrRevoked();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(12, liveData);
                    fullMarketingAllowedOrRevoked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    fullMarketingAllowedOrRevoked = false;
                }

                if ((dirtyFlags & 0x700000L) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                    if (fullMarketingState != null) {
                        liveData = fullMarketingState.isVisible();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(20, liveData);
                    fullMarketingIsVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    fullMarketingIsVisible = false;
                }
            } else {
                fullMarketingSwitchEnabled = false;
                fullMarketingAllowedOrRevoked = false;
                fullMarketingIsVisible = false;
                fullMarketingAllowed = false;
            }

            // consentEnabled in slot 19 is the LiveData that jCheckedListener writes when
            // emailSwitch changes.
            if ((dirtyFlags & 0x680000L) != 0L) {
                // read viewModel.consentEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getConsentEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                consentEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                consentEnabled = false;
            }
        } else {
            // No bit was set, so every value keeps its default; none of the view writes below can
            // run in this case.
            fullMarketingSwitchEnabled = false;
            automaticLoginEnabled = false;
            consentUiState = false;
            consentEnabled = false;
            divisionMarketingAllowed = false;
            mergedState = false;
            webMarketingSwitchEnabled = false;
            divisionMarketingIsVisible = false;
            fullMarketingAllowed = false;
            fullMarketingAllowedOrRevoked = false;
            notificationsMarketingSwitchEnabled = false;
            divisionMarketingSwitchEnabled = false;
            divisionMarketingAllowedOrRevoked = false;
            fullMarketingIsVisible = false;
            notificationsMarketingAllowed = false;
            notificationsMarketingAllowedOrRevoked = false;
            notificationsMarketingIsVisible = false;
            priveVikActive = false;
            loading = false;
            webMarketingAllowed = false;
            webMarketingAllowedOrRevoked = false;
        }

        // Listener wiring runs only on the full-rebind bit, that is after invalidateAll and not
        // after setViewModel. The listeners read the view model at event time, so they need no new
        // installation when it changes.
        if ((dirtyFlags & 0x400000L) != 0L) {

            this.saveButton.setOnClickListener(this.bClickListener);

            this.cancelButton.setOnClickListener(this.cClickListener);

            this.notificationsSwitch.setOnClickListener(this.iClickListener);

            // Installs a checked-change listener that calls iCheckedListener; null means no other
            // listener is chained. The click listener set just before stays in place beside it, so
            // one tap can reach both the inverse listener and onClick id 4.
            CompoundButtonBindingAdapter.setListeners(
                    this.notificationsSwitch,
                    null,
                    iCheckedListener
            );

            this.emailSwitch.setOnClickListener(this.jClickListener);

            CompoundButtonBindingAdapter.setListeners(
                    this.emailSwitch,
                    null,
                    jCheckedListener
            );

            this.smsSwitch.setOnClickListener(this.kClickListener);

            this.marketingSwitch.setOnClickListener(this.lClickListener);

            this.biometricSwitch.setOnClickListener(this.mClickListener);

            this.darkModeSwitch.setOnClickListener(this.nClickListener);

            // Two-way link for darkModeSwitch with getPriveVikActive(), which is read back
            // through slot 9.
            CompoundButtonBindingAdapter.setListeners(
                    this.darkModeSwitch,
                    null,
                    nCheckedListener
            );

            this.soundSwitch.setOnClickListener(this.oClickListener);
        }

        // From here on, each view write uses exactly the mask of the value it shows, so it runs
        // only when that value was re-read in this pass.
        if ((dirtyFlags & 0x600008L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.saveButton,
                    mergedState
            );
        }

        // The four progress bars follow the switchEnabled values of the four consent states: First
        // follows division, Second full, Third notifications and Fourth web.
        if ((dirtyFlags & 0x600010L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.progressBarFirst,
                    divisionMarketingSwitchEnabled
            );
        }

        if ((dirtyFlags & 0x600080L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.progressBarSecond,
                    fullMarketingSwitchEnabled
            );
        }

        if ((dirtyFlags & 0x602000L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.progressBarThird,
                    notificationsMarketingSwitchEnabled
            );
        }

        if ((dirtyFlags & 0x600040L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.progressBarFourth,
                    webMarketingSwitchEnabled
            );
        }

        // The adapter's setChecked skips the call when the switch already has that state, so
        // values returning from the inverse listeners do not fire another change.
        if ((dirtyFlags & 0x600800L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.notificationsSwitch,
                    automaticLoginEnabled
            );
        }

        // notificationsSwitch's checked state (slot 11) and its visibility (slot 16) come from
        // different LiveData and update independently.
        if ((dirtyFlags & 0x610000L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.notificationsSwitch,
                    consentUiState
            );
        }

        if ((dirtyFlags & 0x680000L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.emailSwitch,
                    consentEnabled
            );
        }

        if ((dirtyFlags & 0x604000L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.smsSwitch,
                    divisionMarketingAllowed
            );
        }

        // allowedOrRevoked decides whether the switch can be used; false, including a null value,
        // disables smsSwitch.
        if ((dirtyFlags & 0x640000L) != 0L) {

            this.smsSwitch.setEnabled(
                    divisionMarketingAllowedOrRevoked
            );
        }

        if ((dirtyFlags & 0x600004L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.smsSwitch,
                    divisionMarketingIsVisible
            );
        }

        if ((dirtyFlags & 0x600020L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.marketingSwitch,
                    fullMarketingAllowed
            );
        }

        if ((dirtyFlags & 0x601000L) != 0L) {

            this.marketingSwitch.setEnabled(
                    fullMarketingAllowedOrRevoked
            );
        }

        if ((dirtyFlags & 0x700000L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.marketingSwitch,
                    fullMarketingIsVisible
            );
        }

        if ((dirtyFlags & 0x600400L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.biometricSwitch,
                    notificationsMarketingAllowed
            );
        }

        if ((dirtyFlags & 0x608000L) != 0L) {

            this.biometricSwitch.setEnabled(
                    notificationsMarketingAllowedOrRevoked
            );
        }

        // One value drives two views: biometricSwitch and detailText both follow slot 0.
        if ((dirtyFlags & 0x600001L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.biometricSwitch,
                    notificationsMarketingIsVisible
            );

            ViewVisibilityKt.setVisible(
                    this.detailText,
                    notificationsMarketingIsVisible
            );
        }

        if ((dirtyFlags & 0x600200L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.darkModeSwitch,
                    priveVikActive
            );
        }

        // The same loading value drives darkModeSwitch and summaryText together.
        if ((dirtyFlags & 0x620000L) != 0L) {

            ViewVisibilityKt.setVisible(
                    this.darkModeSwitch,
                    loading
            );

            ViewVisibilityKt.setVisible(
                    this.summaryText,
                    loading
            );
        }

        if ((dirtyFlags & 0x600100L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(
                    this.soundSwitch,
                    webMarketingAllowed
            );
        }

        // soundSwitch has checked and enabled bindings but, unlike smsSwitch, marketingSwitch and
        // biometricSwitch, no visibility binding.
        if ((dirtyFlags & 0x600002L) != 0L) {

            this.soundSwitch.setEnabled(
                    webMarketingAllowedOrRevoked
            );
        }

    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View arg0) {

        // Dispatches a click by the id its ClickHandler was built with. Every case reads the
        // inherited viewModel at click time and does nothing when it is null; ids outside 1 to 9
        // match no case and are ignored.
        PreferenceSettingsViewModel vm;

        switch (callbackId) {

            case 1: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                if (viewModelJavaLangObjectNull) {

                    // Id 1 comes from darkModeSwitch, whose checked state is also written into
                    // priveVikActive by nCheckedListener.
                    vm.handleRevoke();

                }

                return;

            }

            case 2: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                if (viewModelJavaLangObjectNull) {

                    // Id 2 comes from saveButton, whose visibility follows mergedState.
                    vm.triggerWebMarketingPrompt();

                }

                return;

            }

            case 3: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                if (viewModelJavaLangObjectNull) {

                    // Id 3 comes from emailSwitch; jCheckedListener separately writes that
                    // switch's state into consentEnabled.
                    vm.toggleConsent();

                }

                return;

            }

            case 4: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                if (viewModelJavaLangObjectNull) {

                    // Id 4 comes from notificationsSwitch; iCheckedListener separately writes that
                    // switch's state into automaticLoginEnabled.
                    vm.saveAutomaticLogin();

                }

                return;

            }

            case 5: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                // biometricSwitch != null
                boolean biometricSwitchJavaLangObjectNull = false;

                // biometricSwitch.isChecked()
                boolean biometricSwitchIsChecked = false;

                // The flag locals in this and the next three cases only record the null checks;
                // the call below is what reaches the view model.
                boolean viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;

                if (viewModelJavaLangObjectNull1) {

                    // biometricSwitch != null
                    biometricSwitchJavaLangObjectNull = (biometricSwitch) != (null);

                    if (biometricSwitchJavaLangObjectNull) {

                        // biometricSwitch.isChecked()
                        biometricSwitchIsChecked = biometricSwitch.isChecked();

                        // Passes the switch's checked state as read at click time, together with
                        // the purpose tied to biometricSwitch. For example, a tap that leaves
                        // biometricSwitch checked calls setPurposeConsent(NOTIFICATIONS_MARKETING,
                        // true).
                        vm.setPurposeConsent(Purpose.NOTIFICATIONS_MARKETING,
                                biometricSwitch.isChecked());

                    }
                }

                return;

            }

            case 6: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                // soundSwitch != null
                boolean soundSwitchJavaLangObjectNull = false;

                // soundSwitch.isChecked()
                boolean soundSwitchIsChecked = false;

                boolean viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;

                if (viewModelJavaLangObjectNull1) {

                    // soundSwitch != null
                    soundSwitchJavaLangObjectNull = (soundSwitch) != (null);

                    if (soundSwitchJavaLangObjectNull) {

                        // soundSwitch.isChecked()
                        soundSwitchIsChecked = soundSwitch.isChecked();

                        // soundSwitch maps to WEB_MARKETING; its checked and enabled states are
                        // shown from the web marketing state's slots 8 and 1.
                        vm.setPurposeConsent(Purpose.WEB_MARKETING,
                                soundSwitch.isChecked());

                    }
                }

                return;

            }

            case 7: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                // marketingSwitch != null
                boolean marketingSwitchJavaLangObjectNull = false;

                // marketingSwitch.isChecked()
                boolean marketingSwitchIsChecked = false;

                boolean viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;

                if (viewModelJavaLangObjectNull1) {

                    // marketingSwitch != null
                    marketingSwitchJavaLangObjectNull = (marketingSwitch) != (null);

                    if (marketingSwitchJavaLangObjectNull) {

                        // marketingSwitch.isChecked()
                        marketingSwitchIsChecked = marketingSwitch.isChecked();

                        // marketingSwitch maps to FULL_MARKETING; its checked, enabled and visible
                        // states come from slots 5, 12 and 20 of the full marketing state.
                        vm.setPurposeConsent(Purpose.FULL_MARKETING,
                                marketingSwitch.isChecked());

                    }
                }

                return;

            }

            case 8: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                // smsSwitch != null
                boolean smsSwitchJavaLangObjectNull = false;

                // smsSwitch.isChecked()
                boolean smsSwitchIsChecked = false;

                boolean viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;

                if (viewModelJavaLangObjectNull1) {

                    // smsSwitch != null
                    smsSwitchJavaLangObjectNull = (smsSwitch) != (null);

                    if (smsSwitchJavaLangObjectNull) {

                        // smsSwitch.isChecked()
                        smsSwitchIsChecked = smsSwitch.isChecked();

                        // smsSwitch maps to DIVISION_MARKETING; its checked, enabled and visible
                        // states come from slots 14, 18 and 2 of the division marketing state.
                        vm.setPurposeConsent(Purpose.DIVISION_MARKETING,
                                smsSwitch.isChecked());

                    }
                }

                return;

            }

            case 9: {

                // viewModel
                vm = viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = vm != null;

                if (viewModelJavaLangObjectNull) {

                    // Id 9 comes from cancelButton.
                    vm.triggerNotificationsPrompt();

                }

                return;

            }

        }

    }

}
