/*
 * Concrete binding for the PIN layout that watches one Boolean LiveData from the model and wires
 * the confirm button. A new model sets bit 1, a change in the watched LiveData sets bit 0, and
 * invalidateAll() sets bit 2; executeBindings() re-reads the LiveData when any of these is set,
 * but attaches the click listener only on a bit-2 pass. Clicks pass through a ClickHandler that
 * has this object as its callback, and they call emitNavigate() when a model is present.
 */
package app.databinding;

import android.view.View;

import cz.garrimex.hry.R;
import callback.ClickHandler;

public class PinChooserLayoutBindingImpl extends PinChooserLayoutBinding implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 8 are found by id. Slots 0 to 2 (the root, confirm button and error
        // text) are read from the mapped array as well, and the constructor clears their tags.
        viewsWithIds.put(R.id.keyboard_layout, 3);
        viewsWithIds.put(R.id.title_text, 4);
        viewsWithIds.put(R.id.subtitle_text, 5);
        viewsWithIds.put(R.id.pin_view, 6);
        viewsWithIds.put(R.id.keyboard_view, 7);
        viewsWithIds.put(R.id.clear_button, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;
    public PinChooserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private PinChooserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the LiveData registered in executeBindings().
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (cz.garrimex.privevik.view.PriveVikKeyboardView) bindings[7]
            , (cz.garrimex.privevik.view.PriveVikPinView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);// listeners
        // Created before invalidateAll() so the first pass, which attaches it to confirmButton,
        // finds it set; the id 1 comes back to onClick(), which does not look at it.
        clickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 sets the model; other ids return false.
        if (2 == variableId) {
            setViewModel((cz.garrimex.hry.user.ui.pinchooser.PinChooserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int indexFlag, Object observable, int PropertyId) {
        switch (indexFlag) {
            case 0:
                // Index 0 is the only slot in use, and the cast matches the LiveData registered
                // under it.
                return onPinEnabledChanged(((androidx.lifecycle.MutableLiveData<Boolean>) observable), (PropertyId));
        }
        return false;
    }
    private boolean onPinEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> PinEnabled, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks a change, setting bit 0 so the next pass re-reads the
            // value; other ids return false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 0);
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(cz.garrimex.hry.user.ui.pinchooser.PinChooserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= (1 << 1);
        }
        // Bit 1 falls inside mask 7, so the next pass moves the registration to the new model's
        // LiveData.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cz.garrimex.hry.user.ui.pinchooser.PinChooserViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelPinEnabled = null;
        boolean viewModelPinErrorStateGet = false;

        if ((dirtyFlags & 7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pinErrorState
                    viewModelPinEnabled = viewModel.getPinErrorState();
                }
                // Registering null when there is no model drops any earlier subscription in slot
                // 0, and safeUnbox then turns a null source or an unset value into false.
                updateLiveDataRegistration(0, viewModelPinEnabled);
                // read viewModel.pinErrorState.get()
                viewModelPinErrorStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPinEnabled != null ? (Boolean) viewModelPinEnabled.getValue() : null);
        }
        // Example: invalidateAll() leaves 0x4, and 0x4 & 4 attaches the listener; a later LiveData
        // change leaves 0x1, which skips this branch but still matches mask 7 below.
        if ((dirtyFlags & 4L) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setInvisible(this.errorText, viewModelPinErrorStateGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cz.garrimex.hry.user.ui.pinchooser.PinChooserViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no model set, the tap does nothing.
            viewModel.emitNavigate();
        }
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
