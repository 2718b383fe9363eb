/*
 * Binds a result row layout whose two texts and nested list are mapped from ids into the parent's
 * fields; the layout has no expressions. setItem only stores the contest description in the
 * inherited listState field. executeBindings just clears the dirty flags, so none of the row's
 * views receives anything from the item here.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.view.View;


public class ResultRowBinding extends AbstractListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are views that have ids only, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.result_row_first_text, 1);
        sViewsWithIds.put(R.id.result_row_second_text, 2);
        sViewsWithIds.put(R.id.result_row_list, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields. The recycler and the two texts are passed to the parent
        // in slot order 3, 2, 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and nothing in executeBindings tests it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 takes a ContestDescription, and other ids return false.
        if (1 == variableId) {
            setItem((seldarel.ui.ContestDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(seldarel.ui.ContestDescription ListItemModel) {
        // No dirty bit or rebind request follows the assignment, so the views are not refreshed by
        // this call.
        this.listState = ListItemModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
