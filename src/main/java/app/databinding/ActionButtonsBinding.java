/*
 * Binds a row for a failed list fetch: when a ListFetchFailed view model is set, executeBindings
 * reads its error state and hands it to TextStateBindings for the title text, the icon and the
 * resolved subtitle text. Setters and invalidateAll only raise dirty bits and request a rebind;
 * the view work happens later in executeBindings, which takes and clears the bits under the
 * instance lock. No observables are tracked, so only a new view model or a full invalidate
 * triggers work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.R;
import seldarel.ui.ListFetchFailed;
import app.screenstate.ScreenState;
import app.view.binding.TextStateBindings;

public class ActionButtonsBinding extends ActionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the action button is registered by id, at slot 4. The constructor reads slots 0 to
        // 4, so 5 is passed to ViewDataBinding.z as the slot count.
        sViewsWithIds.put(R.id.action_button, 4);
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // The root ConstraintLayout lands in slot 0 and the image and text views in slots 1 to 3,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Tags are cleared once the views are captured; the action button, located by id, keeps
        // its tag.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings pushes the initial, possibly
        // null, state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ListFetchFailed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item in the inherited field, marks bit 0 and notifies property id 1, so observers
     * of this binding see the change.
     */
    public void setViewModel(ListFetchFailed ViewModel) {
        this.mItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListFetchFailed viewModel = this.mItem;
        ScreenState itemErrorState = null;

        // Mask 0x3 covers both bits. With no view model the error state stays null, and null is
        // what the three binding adapters receive.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            itemErrorState = viewModel.getErrorState();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextStateBindings.setStateText(this.titleView, itemErrorState);
            TextStateBindings.setStateIcon(this.iconView, itemErrorState);
            TextStateBindings.setResolvedStateText(this.subtitleView, itemErrorState);
        }
    }
    // bit 0: view model changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
