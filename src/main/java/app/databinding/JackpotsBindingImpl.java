/*
 * Binds the jackpots screen to a JackpotViewModel and passes that view model on to the included
 * status layout's binding. setViewModel raises bit 1, a new hasSelection value raises bit 0
 * through onFieldChange, and invalidateAll raises bit 2 and also invalidates the included binding.
 * executeBindings takes and clears the flags under the lock, then acts on them. It sets the
 * carousel's visibility, hands over the view model when needed, and always runs the included
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewVisibilityKt;
import cz.garrimex.hry.R;
import cz.garrimex.hry.jackpots.ui.JackpotViewModel;
import databinding.JackpotsBinding;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding of fragment_jackpots: the provider carousel shows while the view model has providers to
 * choose from (hasSelection), and the included status layout follows the view model's state.
 * Slots: 0 root, 1 carousel, 2 include, 3 jackpot list, 4 blurred header.
 */
public class JackpotsBindingImpl extends JackpotsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include of layout_loading_error sits inside the root (index 0)
        // and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_loading_error"}, new int[] {2}, new int[] {R.layout.layout_loading_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jackpotsList, 3);
        sViewsWithIds.put(R.id.jackpotsHeader, 4);
    }

    private final ResultStatusBinding statusBinding;
    // bit 0: hasSelection changed, bit 1: view model replaced, bit 2: full rebind
    private long dirtyFlags = -1L;

    public JackpotsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private JackpotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes room for the one observed LiveData, registered as local field
        // 0 in executeBindings.
        super(bindingComponent, root, 1, (ViewGroup) bindings[0], (RecyclerView) bindings[3],
            (BlurView) bindings[4], (RecyclerView) bindings[1]);
        this.statusBinding = (ResultStatusBinding) bindings[2];
        setContainedBinding(this.statusBinding);
        this.rootLayout.setTag(null);
        this.secondaryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so a full rebind has to reach it too.
        statusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return statusBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((JackpotViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(JackpotViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes with the same lifecycle as this
        // one.
        statusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hasSelection LiveData; field id 0 stands for the whole object, as
        // when the LiveData gets a new value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        JackpotViewModel viewModel = this.viewModel;
        // Mask 0x7 covers all three bits. A new view model or a full rebind needs the LiveData
        // registered again; a new hasSelection value needs only the visibility. Example: after
        // setViewModel the flags are 0x2, so this block and the next both run.
        if ((flags & 0x7L) != 0) {
            LiveData<Boolean> hasSelection = viewModel != null ? viewModel.getHasSelection() : null;
            // Swaps the observed LiveData for the current view model's one, or stops observing
            // when there is no view model.
            updateLiveDataRegistration(0, hasSelection);
            // A missing view model or an unset value unboxes to false, which hides the carousel.
            ViewVisibilityKt.setVisible(this.secondaryList,
                safeUnbox(hasSelection != null ? hasSelection.getValue() : null));
        }
        // Mask 0x6: a hasSelection change alone (0x1) leaves the included binding's view model as
        // it is.
        if ((flags & 0x6L) != 0) {
            this.statusBinding.setViewModel(viewModel);
        }
        executeBindingsOn(statusBinding);
    }
}
