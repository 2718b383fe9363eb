package app.databinding;

import android.view.View;

import app.base2.ResourceIds;

/**
 * Declares a model but binds nothing to it. l() only clears flags, and no observable is
 * registered.
 */
public class ButtonListBindingImpl extends ButtonListBinding  {

    private static final androidx.databinding.n_2.i_2 includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ResourceIds.item_list, 1);
        viewsWithIds.put(ResourceIds.action_button, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ButtonListBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.n_2.z(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ButtonListBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        w();
    }

    @Override
    public boolean O(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((app.games.list.FilterSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean B(int indexFlag, Object observable, int PropertyId) {
        return false;
    }

    /**
     * Only stores the reference. l() never reads it.
     */
    public void setViewModel(app.games.list.FilterSelection viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void l() {
        // Nothing to bind. Clearing makes v() report false until w() runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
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
            // Sets bit 1, so v() is true until the first l() call.
            dirtyFlags = 0x2L;
        }
        F();
    }
}
