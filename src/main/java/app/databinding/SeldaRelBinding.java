package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.n_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.R;
import cz.garrimex.hry.seldarel.SeldaRelViewModel;

/**
 * Binding for the bonus contest list. The view model is stored but nothing is bound from it, so
 * l() only clears the flags.
 */
public class SeldaRelBinding extends AbstractSeldaRelBinding  {

    private static final n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is slot 1 and the root SwipeRefreshLayout is slot 0, hence 2 slots.
        sViewsWithIds.put(R.id.bonus_list, 1);
    }

    public SeldaRelBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, n_2.z(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SeldaRelBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        M(root);
        w();
    }

    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        F();
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean O(int variableId, Object variable)  {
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
        // No dirty bit is set, so assigning the view model never schedules an update.
        this.seldaRel = SeldaRel;
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void l() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
