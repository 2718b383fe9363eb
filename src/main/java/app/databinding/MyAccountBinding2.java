/*
 * Binds MyAccountFragmentViewModel to the account screen. Seven LiveData values drive three
 * buttons' visibility, the balance switch, and the account-state, title and balance texts, while
 * fourteen click listeners route taps to view-model calls. Setting the view model, any LiveData
 * change and invalidateAll each set a bit in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears the bits, re-registers and reads only the LiveData
 * whose masks match, and then updates the matching views. The balance switch also writes its
 * checked state back into showBalance through an inverse listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.ViewVisibilityKt;
import app.view.binding.TextViewBindings;
import callback.ClickHandler;
import cz.garrimex.hry.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.user.ui.myaccount.MyAccountFragmentViewModel;
import cz.garrimex.playerinfo.model.AccountState;

public class MyAccountBinding2 extends MyAccountBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps layout ids to slots 18 to 22 of the 23-slot bindings array. Slots 0 to 17 are tagged
     * views, with slot 0 the root CoordinatorLayout kept in mboundView0.
     */
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.accountHeaderLayout, 18);
        viewIds.put(R.id.accountHeaderText, 19);
        viewIds.put(R.id.accountDivider, 20);
        viewIds.put(R.id.accountSecondaryText, 21);
        viewIds.put(R.id.accountBottomText, 22);
    }

    private final View.OnClickListener mCallback10;

    private final View.OnClickListener mCallback11;

    private final View.OnClickListener mCallback12;

    private final View.OnClickListener mCallback13;

    private final View.OnClickListener mCallback14;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback7;

    private final View.OnClickListener mCallback8;

    private final View.OnClickListener mCallback9;

    private final View.OnClickListener mCallback_0;

    private final CoordinatorLayout mboundView0;

    // Writes the switch state back into the view model's show-balance value
    private InverseBindingListener balanceSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = MyAccountBinding2.this.balanceSwitch.isChecked();
            MyAccountFragmentViewModel viewModel = MyAccountBinding2.this.viewModel;
            // With no view model, or no showBalance LiveData, the new switch state is dropped.
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelShowBalance = viewModel.getShowBalance();
                if (viewModelShowBalance != null) {
                    // Writing the value makes the observed slot 2 report a change, which sets bit
                    // 0x4 and causes a rebind that passes the same state back to the switch.
                    viewModelShowBalance.setValue(checked);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x40 mark changes of slots 0 to 6: security settings, net loss, show balance,
     * permanent exclusion, balance, title and account state. 0x80 marks a new view model and 0x100
     * a full invalidation. The field starts with every bit set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private MyAccountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 7 is the number of observed LiveData slots handled in onFieldChange.
        super(bindingComponent,
                root,
                7,
                (Button) bindings[7],
                (Button) bindings[12],
                (Button) bindings[15],
                (Button) bindings[6],
                (Button) bindings[17],
                (Button) bindings[8],
                (Button) bindings[11],
                (Button) bindings[9],
                (Button) bindings[10],
                (Button) bindings[14],
                (Button) bindings[16],
                (Button) bindings[13],
                (Button) bindings[5],
                (View) bindings[20],
                (TextView) bindings[19],
                (ConstraintLayout) bindings[18],
                (SwitchMaterial) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[21],
                (MaterialTextView) bindings[1],
                (TextView) bindings[22],
                (TextView) bindings[3]);
        // Clears the tags that mapBindings used to find the tagged views, including the root.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.eighthButton.setTag(null);
        this.ninthButton.setTag(null);
        this.tenthButton.setTag(null);
        this.eleventhButton.setTag(null);
        this.twelfthButton.setTag(null);
        this.thirteenthButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.balanceSwitch.setTag(null);
        this.emailText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source ids do not follow the field names: for example, mCallback2 gets id 13, mCallback5
        // id 14 and mCallback_0 id 1. executeBindings decides which view gets each listener, and
        // onClick decides what each id does.
        this.mCallback4 = new ClickHandler(this, 3);
        this.mCallback12 = new ClickHandler(this, 11);
        this.mCallback8 = new ClickHandler(this, 6);
        this.mCallback6 = new ClickHandler(this, 4);
        this.mCallback14 = new ClickHandler(this, 12);
        this.mCallback10 = new ClickHandler(this, 8);
        this.mCallback9 = new ClickHandler(this, 7);
        this.mCallback_0 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 13);
        this.mCallback13 = new ClickHandler(this, 9);
        this.mCallback7 = new ClickHandler(this, 5);
        this.mCallback5 = new ClickHandler(this, 14);
        this.mCallback3 = new ClickHandler(this, 2);
        this.mCallback11 = new ClickHandler(this, 10);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecuritySettingsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelNetLossVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelShowBalance((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPermanentExclusionVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelBalance((MutableLiveData<Double>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelAccountState((MutableLiveData<AccountState>) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the observed value itself
    private boolean onChangeViewModelSecuritySettingsVisible(MutableLiveData<Boolean> ViewModelSecuritySettingsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNetLossVisible(MutableLiveData<Boolean> ViewModelNetLossVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowBalance(MutableLiveData<Boolean> ViewModelShowBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPermanentExclusionVisible(MutableLiveData<Boolean> ViewModelPermanentExclusionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is only in the 0x190 mask, so a balance change refreshes footerText alone.
     */
    private boolean onChangeViewModelBalance(MutableLiveData<Double> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountState(MutableLiveData<AccountState> ViewModelAccountState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((MyAccountFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyAccountFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every data mask from 0x181 to 0x1c0 but is not the 0x100 listener
            // bit. A new view model therefore re-reads all seven LiveData values and re-registers
            // their observers without reattaching the click listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model when the tap happens; with no view model the tap does
        // nothing. Cases 2, 3 and 5 to 11 pass a fixed widget name to openWidget, and cases 1, 4,
        // 12, 13 and 14 call their own methods.
        switch (sourceId) {
            // Case 1 comes from the balance switch. On a tap the switch toggles before its click
            // listener runs, so the checked-change listener has already written the new state to
            // showBalance when onBalanceSwitchChanged is called.
            case 1: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBalanceSwitchChanged();
                }
                break;
            }
            case 2: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("withdraw");
                }
                break;
            }
            case 3: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("deposit");
                }
                break;
            }
            case 4: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBonusesClicked();
                }
                break;
            }
            case 5: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("mybonuses");
                }
                break;
            }
            case 6: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("details");
                }
                break;
            }
            case 7: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("securitysettings");
                }
                break;
            }
            case 8: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("changepassword");
                }
                break;
            }
            case 9: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("documentupload");
                }
                break;
            }
            case 10: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("transactionshistory");
                }
                break;
            }
            case 11: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWidget("netloss");
                }
                break;
            }
            case 12: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onGameLimitsClicked();
                }
                break;
            }
            case 13: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPermanentExclusionClicked();
                }
                break;
            }
            case 14: {
                MyAccountFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLogoutClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyAccountFragmentViewModel viewModel = this.viewModel;
        // Only balance gets a default here, because its read block has no else branch. When 0x190
        // does not match, the value stays 0.0 and no view receives it.
        double viewModelBalance = 0.0;
        boolean viewModelNetLossVisible;
        boolean viewModelPermanentExclusionVisible;
        String viewModelTitle;
        AccountState viewModelAccountState;
        boolean viewModelSecuritySettingsVisible;
        boolean viewModelShowBalance;

        // 0x1ff is any bit, and each mask from 0x181 to 0x1c0 combines one LiveData bit with 0x80
        // and 0x100. For example, a title change sets 0x20, and only 0x1a0 matches. Only the title
        // slot is re-read and only statusText is updated, while the other locals get defaults that
        // no view receives.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<Boolean> securitySettingsVisibleLiveData =
                        viewModel != null ? viewModel.getSecuritySettingsVisible() : null;
                // Registering on slot 0 routes later changes to onFieldChange case 0. With no view
                // model, the null argument drops the old observer.
                updateLiveDataRegistration(0, securitySettingsVisibleLiveData);
                // safeUnbox maps a null Boolean to false, so a missing or unset value reaches the
                // visibility setter as false.
                viewModelSecuritySettingsVisible = ViewDataBinding.safeUnbox(
                        securitySettingsVisibleLiveData != null ? securitySettingsVisibleLiveData.getValue() : null);
            } else {
                viewModelSecuritySettingsVisible = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<Boolean> netLossVisibleLiveData =
                        viewModel != null ? viewModel.getNetLossVisible() : null;
                updateLiveDataRegistration(1, netLossVisibleLiveData);
                viewModelNetLossVisible = ViewDataBinding.safeUnbox(
                        netLossVisibleLiveData != null ? netLossVisibleLiveData.getValue() : null);
            } else {
                viewModelNetLossVisible = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> showBalanceLiveData =
                        viewModel != null ? viewModel.getShowBalance() : null;
                updateLiveDataRegistration(2, showBalanceLiveData);
                viewModelShowBalance = ViewDataBinding.safeUnbox(
                        showBalanceLiveData != null ? showBalanceLiveData.getValue() : null);
            } else {
                viewModelShowBalance = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<Boolean> permanentExclusionVisibleLiveData =
                        viewModel != null ? viewModel.getPermanentExclusionVisible() : null;
                updateLiveDataRegistration(3, permanentExclusionVisibleLiveData);
                viewModelPermanentExclusionVisible = ViewDataBinding.safeUnbox(
                        permanentExclusionVisibleLiveData != null ? permanentExclusionVisibleLiveData.getValue() : null);
            } else {
                viewModelPermanentExclusionVisible = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<Double> balanceLiveData = viewModel != null ? viewModel.getBalance() : null;
                updateLiveDataRegistration(4, balanceLiveData);
                // safeUnbox maps a null Double to 0.0.
                viewModelBalance = ViewDataBinding.safeUnbox(
                        balanceLiveData != null ? balanceLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<String> titleLiveData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(5, titleLiveData);
                // Title and account state are passed on as they are, null included.
                viewModelTitle = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData<AccountState> accountStateLiveData =
                        viewModel != null ? viewModel.getAccountState() : null;
                updateLiveDataRegistration(6, accountStateLiveData);
                viewModelAccountState = accountStateLiveData != null ? accountStateLiveData.getValue() : null;
            } else {
                viewModelAccountState = null;
            }
        } else {
            viewModelBalance = 0.0;
            viewModelAccountState = null;
            viewModelShowBalance = false;
            viewModelNetLossVisible = false;
            viewModelSecuritySettingsVisible = false;
            viewModelPermanentExclusionVisible = false;
            viewModelTitle = null;
        }
        // Only invalidateAll sets 0x100, so listeners are attached after construction or after an
        // explicit invalidateAll. The switch gets both a click listener with source id 1 and,
        // through setListeners, a checked-change listener that fires
        // balanceSwitchCheckedAttrChanged.
        if ((dirtyFlags & 0x100L) != 0L) {
            // Pairs views with source ids: first 4 bonuses, second 9 documentupload, third 12 game
            // limits, fourth 3 deposit, fifth 14 logout, sixth 5 mybonuses, seventh 8
            // changepassword, eighth 6 details, ninth 7 securitysettings, tenth 11 netloss,
            // eleventh 13 permanent exclusion, twelfth 10 transactionshistory, thirteenth 2
            // withdraw.
            this.firstButton.setOnClickListener(mCallback6);
            this.secondButton.setOnClickListener(mCallback13);
            this.thirdButton.setOnClickListener(mCallback14);
            this.fourthButton.setOnClickListener(mCallback4);
            this.fifthButton.setOnClickListener(mCallback5);
            this.sixthButton.setOnClickListener(mCallback7);
            this.seventhButton.setOnClickListener(mCallback10);
            this.eighthButton.setOnClickListener(mCallback8);
            this.ninthButton.setOnClickListener(mCallback9);
            this.tenthButton.setOnClickListener(mCallback12);
            this.eleventhButton.setOnClickListener(mCallback2);
            this.twelfthButton.setOnClickListener(mCallback11);
            this.thirteenthButton.setOnClickListener(mCallback3);
            this.balanceSwitch.setOnClickListener(mCallback_0);
            CompoundButtonBindingAdapter.setListeners(this.balanceSwitch, null, balanceSwitchCheckedAttrChanged);
        }
        // The three visibility flags match the buttons' actions: ninthButton opens security
        // settings, tenthButton net loss and eleventhButton permanent exclusion.
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewVisibilityKt.setVisible(this.ninthButton, viewModelSecuritySettingsVisible);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            ViewVisibilityKt.setVisible(this.tenthButton, viewModelNetLossVisible);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewVisibilityKt.setVisible(this.eleventhButton, viewModelPermanentExclusionVisible);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The adapter changes the switch only when its state differs, which keeps the
            // write-back through balanceSwitchCheckedAttrChanged from looping.
            CompoundButtonBindingAdapter.setChecked(this.balanceSwitch, viewModelShowBalance);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindings.setAccountStateText(this.emailText, viewModelAccountState);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTitle);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // Receives 0.0 when there is no view model, no balance LiveData or no value.
            TextViewBindings.setBalanceText(this.footerText, viewModelBalance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the field.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask, so the next executeBindings registers all seven LiveData
            // slots, sets every listener and updates every bound view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    public MyAccountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22: tagged views at 0 to 17 and viewIds entries at 18 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIds));
    }
}
