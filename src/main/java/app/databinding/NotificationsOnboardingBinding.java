/*
 * Binding for the notifications onboarding screen: it wires three buttons to the view model and
 * toggles two views from the model's notificationsEnabled LiveData. The constructor maps nine view
 * slots, creates ClickHandler listeners with ids 1 to 3 and invalidates with bit 0x4. setViewModel
 * marks bit 0x2, and a LiveData change reported through onFieldChange marks bit 0x1. When any of
 * the three bits is set, executeBindings re-reads the LiveData and registers it as local field 0.
 * It then passes the negated value to setInvisible for the negative button and the value itself to
 * setVisible for the progress bar. Listeners are attached only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.bindingadapters.ViewVisibilityKt;
import callback.ClickHandler;
import cz.garrimex.hry.notificationsonboarding.NotificationsOnboardingViewModel;
import cz.garrimex.hry.R;

public class NotificationsOnboardingBinding extends OnboardingNotificationsBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are filled by resource id; mapBindings fills slots 0 to 4 from the layout,
        // with slot 0 the scroll view and slot 3 the progress bar.
        sViewsWithIds.put(R.id.notificationsHeadline, 5);
        sViewsWithIds.put(R.id.notificationsImage, 6);
        sViewsWithIds.put(R.id.notificationsTitle, 7);
        sViewsWithIds.put(R.id.notificationsDescription, 8);
    }

    /**
     * All bits start set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    public NotificationsOnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NotificationsOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the notificationsEnabled
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[2]
                , (ImageView) bindings[6]
                , (ImageButton) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.closeButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        // Runs after the listeners exist, since the 0x4 pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((NotificationsOnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NotificationsOnboardingViewModel viewModel) {
        this.onboardingViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read notificationsEnabled from the new model and move
            // the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null view model or LiveData: the value unboxes to false, so the
        // negated flag is true.
        Boolean viewModelNotificationsEnabledValue = null;
        boolean androidDatabindingRunnablegetViewModelNotificationsEnabledGet$0 = false;
        boolean androidDatabindingRunnableviewModelNotificationsEnabledMValue = false;
        androidx.lifecycle.LiveData<Boolean> viewModelNotificationsEnabled = null;
        NotificationsOnboardingViewModel viewModel = this.onboardingViewModel;

        // 0x7 covers a LiveData change (0x1), a new view model (0x2) and a full invalidation
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.notificationsEnabled
                viewModelNotificationsEnabled = viewModel.getNotificationsEnabled();
            }
            // Registering in slot 0 moves the observer to the current LiveData, or drops it when
            // null, so later changes arrive through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelNotificationsEnabled);


            if (viewModelNotificationsEnabled != null) {
                viewModelNotificationsEnabledValue = viewModelNotificationsEnabled.getValue();
                // safeUnbox turns a null value into false, so a LiveData with no value behaves
                // like false.
                androidDatabindingRunnablegetViewModelNotificationsEnabledGet$0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationsEnabledValue);
            }
            // Example: a value of true gives get$0 true and mValue false; a null value gives false
            // and true.
            androidDatabindingRunnableviewModelNotificationsEnabledMValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidDatabindingRunnablegetViewModelNotificationsEnabledGet$0);
        }
        // Only invalidateAll sets 0x4, so the three listeners are attached on the first pass and
        // after a full invalidation, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.positiveButton.setOnClickListener(mCallback3);
            this.negativeButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two calls always receive opposite flags, because mValue is the negation of
            // get$0.
            ViewVisibilityKt.setInvisible(this.negativeButton, androidDatabindingRunnableviewModelNotificationsEnabledMValue);
            ViewVisibilityKt.setVisible(this.progressBar, androidDatabindingRunnablegetViewModelNotificationsEnabledGet$0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone; 0x7 includes 0x4, so this pass also refreshes the
            // LiveData-driven views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the notificationsEnabled LiveData registered in
                // executeBindings.
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        // Only fieldId 0 is acted on; it sets 0x1 and returns true, so the base class requests a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids match the listeners set in executeBindings: 1 is on the close button, 2 on the
        // negative button and 3 on the positive button. Each case does nothing when no view model
        // is set.
        switch (sourceId) {
            case 1: {
                // onboardingViewModel
                NotificationsOnboardingViewModel onboardingViewModel = this.onboardingViewModel;
                // onboardingViewModel != null
                boolean onboardingViewModelJavaLangObjectNull = false;



                onboardingViewModelJavaLangObjectNull = (onboardingViewModel) != (null);
                if (onboardingViewModelJavaLangObjectNull) {
                    onboardingViewModel.dismissOnboarding();
                }
                break;
            }
            case 2: {
                // onboardingViewModel
                NotificationsOnboardingViewModel onboardingViewModel = this.onboardingViewModel;
                // onboardingViewModel != null
                boolean onboardingViewModelJavaLangObjectNull = false;



                onboardingViewModelJavaLangObjectNull = (onboardingViewModel) != (null);
                if (onboardingViewModelJavaLangObjectNull) {
                    onboardingViewModel.enableNotifications();
                }
                break;
            }
            case 3: {
                // onboardingViewModel
                NotificationsOnboardingViewModel onboardingViewModel = this.onboardingViewModel;
                // onboardingViewModel != null
                boolean onboardingViewModelJavaLangObjectNull = false;



                onboardingViewModelJavaLangObjectNull = (onboardingViewModel) != (null);
                if (onboardingViewModelJavaLangObjectNull) {
                    onboardingViewModel.onSkip();
                }
                break;
            }
        }
    }
}
