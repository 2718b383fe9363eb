/*
 * Concrete binding for the button-and-list layout. The public constructor maps the inflated tree
 * into a three-slot array, hands the list and button to the base class and then requests a first
 * pass. A model arrives through setVariable(), but the dirty flag only records whether a pass is
 * still due, because the pass updates no views.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.view.View;


/**
 * Declares a model but binds nothing to it. executeBindings() only clears flags, and no observable is
 * registered.
 */
public class ButtonListBindingImpl extends ButtonListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots for mapBindings(): slot 0 is the root, 1 the list, 2 the action
     * button, and the casts in the private constructor rely on these indices.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.item_list, 1);
        viewsWithIds.put(R.id.action_button, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ButtonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the mapped array for slot indices 0 to 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ButtonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange() has nothing to dispatch and always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // the variable is not part of this layout.
        if (1 == variableId) {
            setViewModel((app.games.list.FilterSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int indexFlag, Object observable, int PropertyId) {
        return false;
    }

    /**
     * Only stores the reference. executeBindings() never reads it.
     */
    public void setViewModel(app.games.list.FilterSelection viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing makes hasPendingBindings() report false until invalidateAll() runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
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
            // Sets bit 1, so hasPendingBindings() is true until the first executeBindings() call.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
