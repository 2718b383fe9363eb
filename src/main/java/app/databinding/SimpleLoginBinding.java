/*
 * Binds a PIN login screen to a LoginViewModel. The remainingAttempts LiveData fills the subtitle
 * with a plural string, two buttons forward to cancel and home actions, and an included
 * progress-bar layout (a ToggleBinding) receives the same model. Dirty bits are 0x1 for an
 * attempts change in slot 0, 0x2 for a model set and 0x4 for invalidateAll. Each executeBindings
 * pass ends by running the included binding, and lifecycle owner, pending state and invalidation
 * are all passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import callback.ClickHandler;
import cz.garrimex.hry.R;
import cz.garrimex.hry.user.ui.simplelogin.LoginViewModel;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;

public class SimpleLoginBinding extends PinEntryBindingBase implements ClickHandler.ClickCallback {

    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots overall; the progress-bar layout is included at slot 4 under the root at
        // index 0.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{4}, new int[]{R.layout.layout_progress_bar});
        viewsWithIds = new SparseIntArray();
        // Title, PIN view and keyboard view are located by id only, in slots 5 to 7, and get no
        // bound values.
        viewsWithIds.put(R.id.loginTitleText, 5);
        viewsWithIds.put(R.id.loginPinView, 6);
        viewsWithIds.put(R.id.loginKeyboardView, 7);
    }

    private final ToggleBinding progressBarLayout;

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    // dirtyFlags
    private long dirtyFlags = -1;

    public SimpleLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SimpleLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked field, for remainingAttempts. bindings[1] is firstButton, bindings[3] is
        // secondButton and bindings[2] is the subtitle.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[3]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[2]
                , (PriveVikKeyboardView) bindings[7]
                , (PriveVikPinView) bindings[6]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarLayout = (ToggleBinding) bindings[4];
        // Marks the included binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.progressBarLayout);


        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        // Source id 1 (firstButton) cancels the login and id 2 (secondButton) asks for home;
        // onClick switches on these.
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        {
            switch (localFieldId) {
                case 0: {
                    // Slot 0 is the remainingAttempts LiveData; its change sets bit 0x1.
                    return onAttemptsChanged((MutableLiveData<Integer>) object, fieldId);
                }
                default: {
                    return false;
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner so its own LiveData observers follow
        // this screen's lifecycle.
        this.progressBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setLoginModel((LoginViewModel) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setLoginModel(LoginViewModel loginModel) {
        this.loginModel = loginModel;
        synchronized (this) {
            // Bit 0x2 falls in masks 0x7 and 0x6, so a new model re-reads the attempts and is
            // passed to the progress layout; it does not touch the listeners under 0x4.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LoginViewModel loginModel = this.loginModel;
                if (loginModel != null) {
                    loginModel.onLoginCancelled();
                }
                break;
            }
            case 2: {
                LoginViewModel loginModel = this.loginModel;
                if (loginModel != null) {
                    loginModel.onHomeRequested();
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
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxLoginModelRemainingAttemptsInt = 0;
        Integer loginModelRemainingAttemptsCurrent = null;
        LoginViewModel loginModel = this.loginModel;

        // Any of the three bits re-reads and re-registers remainingAttempts.
        if ((dirtyFlags_ & 0x7L) != 0) {

            LiveData<Integer> loginModelRemainingAttempts = null;
            if (loginModel != null) {
                // read loginModel.remainingAttempts
                loginModelRemainingAttempts = loginModel.getRemainingAttempts();
            }

            // Points slot 0's observer at the current model's LiveData, or drops it when the model
            // or LiveData is null.
            updateLiveDataRegistration(0, loginModelRemainingAttempts);


            if (loginModelRemainingAttempts != null) {
                // read loginModel.remainingAttempts.getValue()
                loginModelRemainingAttemptsCurrent = loginModelRemainingAttempts.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(loginModel.remainingAttempts.getValue())
            androidxDatabindingViewDataBindingSafeUnboxLoginModelRemainingAttemptsInt = ViewDataBinding.safeUnbox(loginModelRemainingAttemptsCurrent);
        }
        if ((dirtyFlags_ & 0x4L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
        // Mask 0x6 excludes 0x1, so an attempts change alone does not re-pass the model to the
        // progress layout.
        if ((dirtyFlags_ & 0x6L) != 0) {
            this.progressBarLayout.setViewModel(loginModel);
        }
        if ((dirtyFlags_ & 0x7L) != 0) {
            // A null value unboxes to 0, which leaves the subtitle empty.
            setRemainingAttemptsText(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxLoginModelRemainingAttemptsInt);
        }
        // Runs on every pass, after setViewModel above, so the included layout renders with the
        // model set in this same pass.
        ViewDataBinding.executeBindingsOn(this.progressBarLayout);
    }

    private boolean onAttemptsChanged(MutableLiveData<Integer> loginModelRemainingAttempts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child too means a full refresh re-renders the progress layout, and its
        // rebind request goes through this binding.
        progressBarLayout.invalidateAll();
        super.requestRebind();
    }


    /**
     * Counts of zero or below show nothing; the count picks the plural form and fills it.
     */
    private static void setRemainingAttemptsText(android.widget.TextView view, int remainingAttempts) {
        // Example: a count of 2 is passed both as the quantity that picks the plural form and as
        // the format argument.
        view.setText(remainingAttempts > 0
                ? view.getResources().getQuantityString(R.plurals.remainingAttempts, remainingAttempts, remainingAttempts)
                : "");
    }
}
