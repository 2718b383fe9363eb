/*
 * Binding for a status view inside a FrameLayout that follows three LiveData sources from the
 * model's ScreenStateHolder: a loading flag, an error flag and a ScreenState. Each source owns one
 * dirty bit (0, 1, 2), a new model sets bit 3, and w() replaces the bits with 0x10. l() takes and
 * clears the bits, reads only the sources whose mask matches, passes each to Q() with its slot
 * index, and then updates the matching views. The app image is loaded into iconView only on the
 * 0x10 pass.
 */
package app.databinding;

import android.view.View;

import app.base2.ResourceIds;
import app.base2.StringIds;

public class PinChooserStatusBindingImpl extends AbstractPlayerCardBinding  {

    private static final androidx.databinding.n_2.i_2 includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only slot 6 has an id entry; the other slots read by the private constructor still come
        // from the array returned by z().
        viewsWithIds.put(ResourceIds.result_view, 6);
    }
    // views
    private final android.widget.FrameLayout frameRoot;
    private final android.widget.ImageView iconView;

    private long dirtyFlags = -1L;
    public PinChooserStatusBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // The count 7 gives the array slots 0 to 6 that the private constructor reads.
        this(bindingComponent, root, androidx.databinding.n_2.z(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private PinChooserStatusBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three source slots that B() dispatches.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.avatarView.setTag(null);
        this.scoreView.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        M(root);
        w();
    }

    @Override
    public boolean O(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 sets the model; any other id returns false.
        if (2 == variableId) {
            setViewModel((app.screenstate.ScreenHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean B(int indexFlag, Object observable, int PropertyId) {
        // These slot indices match the first argument given to Q() in l(): 0 loading, 1 error, 2
        // state.
        switch (indexFlag) {
            case 0:
                return onLoadingChanged(((androidx.lifecycle.w_2<Boolean>) observable), (PropertyId));
            case 1:
                return onErrorChanged(((androidx.lifecycle.w_2<Boolean>) observable), (PropertyId));
            case 2:
                return onStateChanged(((androidx.lifecycle.z_2<app.screenstate.ScreenState>) observable), (PropertyId));
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.w_2<Boolean> LoadingState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; it sets bit 0, which masks 0x19 and 0x1f pick up
            // in l().
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 0);
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorChanged(androidx.lifecycle.w_2<Boolean> ErrorState, int fieldId) {
        switch (fieldId) {
            // Sets bit 1, matched by 0x1a and 0x1f.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 1);
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.z_2<app.screenstate.ScreenState> state, int fieldId) {
        switch (fieldId) {
            // Sets bit 2, matched by 0x1c and 0x1f.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= (1 << 2);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.screenstate.ScreenHost viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 3 (0x8) lies inside 0x19, 0x1a and 0x1c, so a new model re-reads all three
            // sources but skips the image load, which needs 0x10.
            dirtyFlags |= (1 << 3);
        }
        d(2);
        super.F();
    }

    @Override
    protected void l() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.screenstate.ScreenHost viewModel = this.viewModel;
        app.screenstate.ScreenState uiState = null;
        boolean topVisible = false;
        boolean bottomVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            app.screenstate.ScreenStateHolder viewModelStateHolder = null;
            if (viewModel != null) {
                // read viewModel.getStateHolder()
                viewModelStateHolder = viewModel.getStateHolder();
            }
            // Example: only the error source changed, so the flags are 0x2; 0x2 & 0x19 is 0, 0x2 &
            // 0x1a is 0x2 and 0x2 & 0x1c is 0, so only the error branch and bottomLayout run.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.w_2<Boolean> loadingState = null;
                if (viewModelStateHolder != null) {
                    // read viewModel.getStateHolder().getLoading()
                    loadingState = viewModelStateHolder.getLoading();
                }
                Q(0, loadingState);
                topVisible = androidx.databinding.n_2.J(loadingState != null ? loadingState.e() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.w_2<Boolean> errorState = null;
                if (viewModelStateHolder != null) {
                    // read viewModel.getStateHolder().getError()
                    errorState = viewModelStateHolder.getError();
                }
                Q(1, errorState);
                bottomVisible = androidx.databinding.n_2.J(errorState != null ? errorState.e() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.w_2 state = null;
                if (viewModelStateHolder != null) {
                    // read viewModel.getStateHolder().getState()
                    state = viewModelStateHolder.getState();
                }
                Q(2, state);
                // uiState stays null when the model, holder or source is missing, and the state
                // setters below then receive null.
                if (state != null) {
                    uiState = (app.screenstate.ScreenState) state.e();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            app.view.binding.TextStateBindings.setStateIcon(this.avatarView, uiState);
            app.view.binding.TextStateBindings.setResolvedStateText(this.scoreView, uiState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.topLayout, topVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.bindingadapters.ViewVisibilityKt.setVisible(this.bottomLayout, bottomVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when 0x10 is set; the string comes from StringIds.app, resolved through
            // the view's resources.
            app.view.binding.ImageBindings.loadImageHideOnError(this.iconView, this.iconView.getResources().getString(StringIds.app));
        }
    }
    // dirty flag
    @Override
    public boolean v() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void w() {
        synchronized(this) {
            // Overwrites rather than ORs, replacing any pending bits with 0x10, which every mask
            // in l() contains.
            dirtyFlags = 0x10L;
        }
        F();
    }
}
