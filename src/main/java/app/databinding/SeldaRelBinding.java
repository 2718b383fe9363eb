/*
 * Binds a layout whose SwipeRefreshLayout root wraps the id-registered bonus list. It stores a
 * SeldaRelViewModel when one is set but pushes nothing to the views, so each executeBindings pass
 * only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.garrimex.hry.R;
import cz.garrimex.hry.seldarel.SeldaRelViewModel;

public class SeldaRelBinding extends AbstractSeldaRelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_list, 1);
    }

    public SeldaRelBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the SwipeRefreshLayout root at 0 and the bonus list RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SeldaRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Only the root was located by tag, so only its tag is cleared.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; any nonzero value makes hasPendingBindings() return
                // true until the next pass.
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
        // Variable id 2 routes to setSeldaRel. Any other id returns false.
        if (2 == variableId) {
            setSeldaRel((SeldaRelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeldaRel(SeldaRelViewModel SeldaRel) {
        // Stores the view model only, without marking a dirty bit or notifying a property change.
        this.seldaRel = SeldaRel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits is the whole pass, since no view reads the view model.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
