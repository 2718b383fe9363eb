/*
 * Concrete binding that places an included layout, bound through a ResultStatusBinding, next to a
 * RecyclerView. The model set here is forwarded to the included binding during executeBindings(),
 * and the lifecycle owner, invalidation and pending checks are passed down as well. Bit 0 of
 * dirtyFlags marks a new model and bit 1 the full pass started by invalidateAll().
 */
package app.databinding;

import android.view.View;

import cz.garrimex.hry.R;


public class FavouritesListBindingImpl extends FavouritesListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The root in slot 0 contains one include: layout_loading_error is placed in slot 1, so
        // bindings[1] is a binding object rather than a view.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"layout_loading_error"}, new int[] {1}, new int[] {R.layout.layout_loading_error});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.favourites_list, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ResultStatusBinding errorBinding;

    private long dirtyFlags = -1L;
    public FavouritesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private FavouritesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Assigned before invalidateAll() below, which calls errorBinding.invalidateAll() and would fail on a null field.
        this.errorBinding = (ResultStatusBinding) bindings[1];
        setContainedBinding(this.errorBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((cz.garrimex.hry.games.favourites.FavouritesViewModel) variable);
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

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so the LiveData it registers follows this screen's
        // lifecycle.
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }
    public void setViewModel(cz.garrimex.hry.games.favourites.FavouritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 alone is enough, since mask 0x3 in executeBindings() covers it.
            dirtyFlags |= (1 << 0);
        }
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
        cz.garrimex.hry.games.favourites.FavouritesViewModel viewModel = this.viewModel;
        // Example: after setViewModel() only bit 0 is set, 0x1 & 0x3 is nonzero and the child
        // receives the model; the value 0x2 left by invalidateAll() matches as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorBinding.setViewModel(viewModel);
        }
        // Runs the child's pending pass now, so its views reflect the model handed over just
        // above.
        executeBindingsOn(errorBinding);
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers wait for both levels.
        if(errorBinding.hasPendingBindings())  {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }
}
