/*
 * Binds an error-report dialog to an ErrorReportViewModel. Seven LiveData values, from the model
 * and from its events holder, drive button visibility, the enabled state, checkbox state and
 * visibility, a progress bar and a log-count footer. Each observed LiveData has a registration
 * slot 0 to 6, whose change handler sets one dirty bit from 0x1 to 0x40. setReportModel sets 0x80
 * and invalidateAll sets 0x100, and executeBindings re-reads only values whose masks intersect the
 * pending bits. Four ClickHandler ids and an inverse checkbox listener route user input back to
 * the model; each does nothing while the model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import callback.ClickHandler;
import cz.garrimex.hry.R;
import app.screenstate.ScreenStateHolder;
import cz.garrimex.hry.information.report.dialog.ErrorReportViewModel;
import cz.garrimex.hry.information.report.dialog.SendEnabledLiveData;

public class ReportDialogBinding extends ReportDialogBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Subtitle, title and barrier are only located by id, in slots 8 to 10, and receive no
        // bound values.
        viewsWithIds.put(R.id.reportSubtitleText, 8);
        viewsWithIds.put(R.id.reportTitleText, 9);
        viewsWithIds.put(R.id.reportBarrier, 10);
    }

    private final NestedScrollView scrollView;

    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener checkboxClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;

    // inverse binding
    private InverseBindingListener agreeCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way checkbox binding. It writes the box's checked state into
            // reportModel.isLoading(), the LiveData observed at slot 6 that drives setChecked
            // below. Nothing is written while reportModel or that LiveData is null.
            boolean checked = agreeCheckBox.isChecked();
            ErrorReportViewModel reportModel = ReportDialogBinding.this.reportModel;
            if (reportModel != null) {
                MutableLiveData<Boolean> checkedLiveData = reportModel.isLoading();
                if (checkedLiveData != null) {
                    checkedLiveData.setValue(checked);
                }
            }
        }
    };
    // dirtyFlags
    private long dirtyFlags = -1;

    public ReportDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the scroll-view root, 1 to 7 are the bound views, and 8 to 10 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven tracked fields, one per LiveData slot. The argument order maps bindings[7] to
        // firstButton, [6] to secondButton, [4] to thirdButton, [1] to the checkbox, [3] to the
        // progress bar, [2] to amountText and [5] to footerText.
        super(bindingComponent, root, 7
                , (Barrier) bindings[10]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[4]
                , (MaterialCheckBox) bindings[1]
                , (ProgressBar) bindings[3]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[5]
        );
        // Only views carrying bindings have their layout tags cleared; barrier, title and subtitle
        // keep theirs.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 3);
        // Source ids are checkbox 1, thirdButton 2, secondButton 3 and firstButton 4, and onClick
        // maps each to the model method of the matching name.
        checkboxClickListener = new ClickHandler(this, 1);
        firstClickListener = new ClickHandler(this, 4);
        thirdClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit table: 0 showSendButton sets 0x1, 1 readyFlag sets 0x2, 2 sendEnabled sets
        // 0x4, 3 isAutoSendAllowed sets 0x8, 4 errorFlag sets 0x10, 5 logCount sets 0x20 and 6
        // isLoading sets 0x40. Returning true makes the base schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onCheckedChanged((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onVisibleChanged((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onFormChanged((SendEnabledLiveData) object, fieldId);
            }
            case 3: {
                return onStatusChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onAmountChanged((MutableLiveData<Long>) object, fieldId);
            }
            case 6: {
                return onAgreedChanged((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        // An unknown slot id reports no change, so no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setReportModel((ErrorReportViewModel) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setReportModel(ErrorReportViewModel reportModel) {
        this.reportModel = reportModel;
        synchronized (this) {
            // Bit 0x80 is part of every read mask (0x181, 0x184, 0x188, 0x1a0, 0x192, 0x1c0), so a
            // new model re-reads and re-registers all seven LiveData values. It leaves listeners
            // alone, since those hang on 0x100.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids outside 1 to 4 do nothing; each case reads the model once so its null check
        // and call see the same object.
        switch (sourceId) {
            case 1: {
                ErrorReportViewModel reportModel = ReportDialogBinding.this.reportModel;
                if (reportModel != null) {
                    reportModel.onAgreeCheckBoxClick();
                }
                break;
            }
            case 2: {
                ErrorReportViewModel reportModel = ReportDialogBinding.this.reportModel;
                if (reportModel != null) {
                    reportModel.onThirdButtonClick();
                }
                break;
            }
            case 3: {
                ErrorReportViewModel reportModel = ReportDialogBinding.this.reportModel;
                if (reportModel != null) {
                    reportModel.onSecondButtonClick();
                }
                break;
            }
            case 4: {
                ErrorReportViewModel reportModel = ReportDialogBinding.this.reportModel;
                if (reportModel != null) {
                    reportModel.onFirstButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags_;
        synchronized (this) {
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These are the values used when a LiveData or its value is null. Each view update below
        // is guarded by the same mask as the read that sets its variable, so a default that was
        // not re-read is never written to a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxReportModelShowSendButtonBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxReportModelSendEnabledBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxReportModelIsAutoSendAllowedBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxReportModelLogCount = false;
        long reportModelLogCount = 0L;
        boolean eventsReadyFlagBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxReportModelIsLoading = false;
        ErrorReportViewModel reportModel = this.reportModel;
        boolean eventsErrorFlagBoolean = false;
        ScreenStateHolder events = null;

        // 0x1ff covers every bit, so the read phase is skipped only when nothing at all is
        // pending.
        if ((dirtyFlags_ & 0x1ffL) != 0) {


            if ((dirtyFlags_ & 0x181L) != 0) {

                LiveData<Boolean> reportModelShowSendButton = null;
                if (reportModel != null) {
                    // read reportModel.showSendButton
                    reportModelShowSendButton = reportModel.getShowSendButton();
                }

                // Moves slot 0's observer to this LiveData, or drops it when null, so a later
                // value change arrives through onFieldChange with local id 0.
                updateLiveDataRegistration(0, reportModelShowSendButton);

                Boolean reportModelShowSendButtonValue = null;
                if (reportModelShowSendButton != null) {
                    // read reportModel.showSendButton.getValue()
                    reportModelShowSendButtonValue = reportModelShowSendButton.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.showSendButton.getValue())
                androidxDatabindingViewDataBindingSafeUnboxReportModelShowSendButtonBoolean = ViewDataBinding.safeUnbox(reportModelShowSendButtonValue);
            }
            // Example: sendEnabled posting a new value fires slot 2, which sets 0x4. 0x184 & 0x4
            // is nonzero while the other masks miss it, so only this read and the
            // thirdButton.setEnabled step run.
            if ((dirtyFlags_ & 0x184L) != 0) {

                LiveData<Boolean> reportModelSendEnabled = null;
                if (reportModel != null) {
                    // read reportModel.sendEnabled
                    reportModelSendEnabled = reportModel.getSendEnabled();
                }

                updateLiveDataRegistration(2, reportModelSendEnabled);

                Boolean reportModelSendEnabledValue = null;
                if (reportModelSendEnabled != null) {
                    // read reportModel.sendEnabled.getValue()
                    reportModelSendEnabledValue = reportModelSendEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.sendEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxReportModelSendEnabledBoolean = ViewDataBinding.safeUnbox(reportModelSendEnabledValue);
            }
            // isAutoSendAllowed is observed in slot 3, so its changes set bit 0x8 and reach only
            // this read and the checkbox visibility step.
            if ((dirtyFlags_ & 0x188L) != 0) {

                LiveData<Boolean> reportModelIsAutoSendAllowed = null;
                if (reportModel != null) {
                    // read reportModel.isAutoSendAllowed
                    reportModelIsAutoSendAllowed = reportModel.isAutoSendAllowed();
                }

                updateLiveDataRegistration(3, reportModelIsAutoSendAllowed);

                Boolean reportModelIsAutoSendAllowedValue = null;
                if (reportModelIsAutoSendAllowed != null) {
                    // read reportModel.isAutoSendAllowed.getValue()
                    reportModelIsAutoSendAllowedValue = reportModelIsAutoSendAllowed.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.isAutoSendAllowed.getValue())
                androidxDatabindingViewDataBindingSafeUnboxReportModelIsAutoSendAllowedBoolean = ViewDataBinding.safeUnbox(reportModelIsAutoSendAllowedValue);
            }
            // A null count unboxes to 0, which hides firstButton and the footer; a count of 3
            // shows both and passes 3 to the footer text.
            if ((dirtyFlags_ & 0x1a0L) != 0) {

                LiveData<Long> reportModelLogCountGet = null;
                if (reportModel != null) {
                    // read reportModel.logCount
                    reportModelLogCountGet = reportModel.getLogCount();
                }

                updateLiveDataRegistration(5, reportModelLogCountGet);

                Long reportModelLogCountValue = null;
                if (reportModelLogCountGet != null) {
                    // read reportModel.logCount.getValue()
                    reportModelLogCountValue = reportModelLogCountGet.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.logCount.getValue())
                reportModelLogCount = ViewDataBinding.safeUnbox(reportModelLogCountValue);
                // visible only when there is at least one log entry
                androidxDatabindingViewDataBindingSafeUnboxReportModelLogCount = reportModelLogCount != 0L;
            }
            // The events holder is not registered itself; it is fetched again only when the model
            // bit, readyFlag bit 0x2 or errorFlag bit 0x10 is pending.
            if ((dirtyFlags_ & 0x192L) != 0) {

                if (reportModel != null) {
                    // read reportModel.events
                    events = reportModel.getEvents();
                }


                // Both nested masks (0x182 and 0x190) are subsets of 0x192, so events has already
                // been fetched whenever either block runs.
                if ((dirtyFlags_ & 0x182L) != 0) {

                    LiveData<Boolean> eventsReadyFlag = null;
                    if (events != null) {
                        // read reportModel.events.readyFlag
                        eventsReadyFlag = events.getReadyFlag();
                    }

                    updateLiveDataRegistration(1, eventsReadyFlag);

                    Boolean eventsReadyFlagValue = null;
                    if (eventsReadyFlag != null) {
                        // read reportModel.events.readyFlag.getValue()
                        eventsReadyFlagValue = eventsReadyFlag.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.events.readyFlag.getValue())
                    eventsReadyFlagBoolean = safeUnbox(eventsReadyFlagValue);
                }
                if ((dirtyFlags_ & 0x190L) != 0) {

                    LiveData<Boolean> eventsErrorFlag = null;
                    if (events != null) {
                        // read reportModel.events.errorFlag
                        eventsErrorFlag = events.getErrorFlag();
                    }

                    updateLiveDataRegistration(4, eventsErrorFlag);

                    Boolean eventsErrorFlagValue = null;
                    if (eventsErrorFlag != null) {
                        // read reportModel.events.errorFlag.getValue()
                        eventsErrorFlagValue = eventsErrorFlag.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.events.errorFlag.getValue())
                    eventsErrorFlagBoolean = safeUnbox(eventsErrorFlagValue);
                }
            }
            // Slot 6 is the same LiveData the inverse checkbox listener writes. A user tap
            // therefore writes it, fires slot 6, sets 0x40, and setChecked below pushes the same
            // value back, which the adapter skips when the box already matches.
            if ((dirtyFlags_ & 0x1c0L) != 0) {

                LiveData<Boolean> reportModelIsLoading = null;
                if (reportModel != null) {
                    // read reportModel.isLoading
                    reportModelIsLoading = reportModel.isLoading();
                }

                updateLiveDataRegistration(6, reportModelIsLoading);

                Boolean reportModelIsLoadingValue = null;
                if (reportModelIsLoading != null) {
                    // read reportModel.isLoading.getValue()
                    reportModelIsLoadingValue = reportModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(reportModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxReportModelIsLoading = safeUnbox(reportModelIsLoadingValue);
            }
        }
        // Bit 0x100 comes only from invalidateAll, so listeners are attached on construction and
        // on each full invalidation. setListeners installs a checked-change listener that calls
        // agreeCheckedListener.onChange on every toggle.
        if ((dirtyFlags_ & 0x100L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
            this.agreeCheckBox.setOnClickListener(this.checkboxClickListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckedListener);
        }

        // firstButton and footerText share one visibility flag derived from logCount != 0, and the
        // footer text is set from the raw count.
        if ((dirtyFlags_ & 0x1a0L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.firstButton, androidxDatabindingViewDataBindingSafeUnboxReportModelLogCount);
            app.view.binding.TextViewBindings.setIdText(this.footerText, reportModelLogCount);
            app.bindingadapters.ViewVisibilityKt.setVisible(this.footerText, androidxDatabindingViewDataBindingSafeUnboxReportModelLogCount);
        }
        if ((dirtyFlags_ & 0x181L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.secondButton, androidxDatabindingViewDataBindingSafeUnboxReportModelShowSendButtonBoolean);
        }
        if ((dirtyFlags_ & 0x184L) != 0) {
            this.thirdButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxReportModelSendEnabledBoolean);
        }
        if ((dirtyFlags_ & 0x1c0L) != 0) {
            // The checkbox's checked state follows isLoading, closing the two-way loop with
            // agreeCheckedListener.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, androidxDatabindingViewDataBindingSafeUnboxReportModelIsLoading);
        }
        if ((dirtyFlags_ & 0x188L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.agreeCheckBox, androidxDatabindingViewDataBindingSafeUnboxReportModelIsAutoSendAllowedBoolean);
        }
        if ((dirtyFlags_ & 0x182L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.progressBar, eventsReadyFlagBoolean);
        }
        if ((dirtyFlags_ & 0x190L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.amountText, eventsErrorFlagBoolean);
        }
    }

    private boolean onAgreedChanged(MutableLiveData<Boolean> reportModelIsLoading, int fieldId) {
        // Slot 6 handler: fieldId 0 is the whole-value change LiveData reports; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler (isAutoSendAllowed): sets bit 0x8, which only the checkbox visibility path
     * reads.
     */
    private boolean onStatusChanged(MutableLiveData<Boolean> eventsReadyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler (sendEnabled): sets bit 0x4, which only the thirdButton enabled path reads.
     */
    private boolean onFormChanged(SendEnabledLiveData esendEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 handler (showSendButton): sets bit 0x1, which only the secondButton visibility path
     * reads.
     */
    private boolean onCheckedChanged(LiveData<Boolean> reportModelIsAutoSendAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler (logCount): sets bit 0x20, driving firstButton and footer visibility plus the
     * footer text.
     */
    private boolean onAmountChanged(MutableLiveData<Long> reportModelLogCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler (events.errorFlag): sets bit 0x10, which reaches amountText visibility.
     */
    private boolean onEnabledChanged(LiveData<Boolean> reportModelSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler (events.readyFlag): sets bit 0x2, which reaches progressBar visibility.
     */
    private boolean onVisibleChanged(LiveData<Boolean> reportModelShowSendButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x100 is set, but every read and write mask includes it, so the next pass
            // re-reads everything and reattaches the listeners.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }


}
