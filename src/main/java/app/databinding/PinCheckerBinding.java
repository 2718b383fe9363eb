/*
 * Binds the PIN check screen to a CheckPinViewModel. The positive button calls the view model's
 * completion method, the subtitle shows the remaining attempts from a LiveData, and an included
 * progress-bar layout gets the same view model. The setter and changes in the attempts LiveData
 * raise dirty bits. executeBindings re-registers the observer, updates the views and then executes
 * the included binding in the same pass. Lifecycle owner, invalidation and pending-work checks are
 * forwarded to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.user.ui.pinchecker.CheckPinViewModel;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;
import cz.garrimex.hry.R;
import callback.ClickHandler;

public class PinCheckerBinding extends AbstractPinCheckerBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The progress-bar include sits under the root at index 0 and takes binding index 3, the
        // four id-only views take indices 4 to 7, and 1 and 2 are left for the tagged positive
        // button and subtitle.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{3}, new int[]{R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.pinView, 5);
        sViewsWithIds.put(R.id.keyboardView, 6);
        sViewsWithIds.put(R.id.negativeButton, 7);
    }

    @Nullable
    private final ToggleBinding progressBarBinding;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final View.OnClickListener onClickListener;

    private long mDirtyFlags = -1L;

    public PinCheckerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PinCheckerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[7]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[2]
                , (PriveVikKeyboardView) bindings[6]
                , (PriveVikPinView) bindings[5]
        );

        this.positiveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        this.progressBarBinding = (ToggleBinding) bindings[3];
        setContainedBinding(this.progressBarBinding);
        this.subtitleView.setTag(null);

        setRootTag(root);
        this.onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so it observes LiveData for the same
        // lifecycle as this binding.
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPinViewModel((CheckPinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPinViewModel(@Nullable CheckPinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The source id is ignored because only the positive button gets this listener; with no
        // model the click does nothing.
        CheckPinViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.notifyCompleted();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 1 = remaining attempts, 2 = view model, 4 = full rebind.
        LiveData<java.lang.Integer> viewModelProgressGetValue = null;
        java.lang.Integer viewModelProgress = null;
        CheckPinViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0x7 is bits 1, 2 and 4, so the attempts LiveData is re-read when its value changes,
            // when the model is swapped, or on a full rebind.
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelProgressGetValue = viewModel.getRemainingAttempts();
                }
                // Slot 0 follows the current LiveData; with no model or no LiveData the observer
                // is dropped and the count stays null.
                updateLiveDataRegistration(0, viewModelProgressGetValue);

                if (viewModelProgressGetValue != null) {
                    viewModelProgress = viewModelProgressGetValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener does not depend on the model, so it is attached only on a full rebind.
            this.positiveButton.setOnClickListener(onClickListener);
        }
        // 0x6 leaves out bit 1, so a new attempts count does not hand the view model to the
        // include again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a missing count into 0, which clears the subtitle; a count of 2
            // picks and fills the plural string with 2.
            setRemainingAttemptsText(this.subtitleView, ViewDataBinding.safeUnbox(viewModelProgress));
        }
        // Runs after setViewModel above, so the include binds the model it was given in this same
        // pass.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the include has unapplied changes.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 replaces the other bits, and 4 lies in both the 0x6 and 0x7 masks,
            // so the include and the subtitle refresh; the include is also invalidated itself.
            mDirtyFlags = 0x4L;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }


    /**
     * Counts of zero or below show nothing; the count picks the plural form and fills it.
     */
    private static void setRemainingAttemptsText(android.widget.TextView view, int remainingAttempts) {
        view.setText(remainingAttempts > 0
                ? view.getResources().getQuantityString(R.plurals.remainingAttempts, remainingAttempts, remainingAttempts)
                : "");
    }
}
