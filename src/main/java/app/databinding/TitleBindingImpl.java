/*
 * Binds one TextView to the text of a ConditionItem model. setViewModel() sets bit 0 and
 * invalidateAll() sets bit 1, and executeBindings() reads getText() and passes it to setHtmlText()
 * when either bit is set. The model is not observed, so later changes to its text appear only
 * after another setViewModel() or invalidateAll().
 */
package app.databinding;

import android.view.View;

public class TitleBindingImpl extends TitleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, both slots, the root and titleView, must come from the tagged views that
     * mapBindings() finds.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 sets the model; other ids return false.
        if (1 == variableId) {
            setViewModel((bonus2.ConditionItem) variable);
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

    public void setViewModel(bonus2.ConditionItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= (1 << 0);
        }
        // Property id 1 is the same id that setVariable() accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        bonus2.ConditionItem viewModel = this.viewModel;
        java.lang.String viewModelGetText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null, and that null is still passed to
                // setHtmlText().
                if (viewModel != null) {
                    // read viewModel.getText()
                    viewModelGetText = viewModel.getText();
                }
        }
        // Example: after the constructor's invalidateAll() the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the title is set once even before any model exists.
        if ((dirtyFlags & 0x3L) != 0) {
            app.view.binding.TextViewBindings.setHtmlText(this.titleView, viewModelGetText, true);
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
            // Overwrites rather than ORs, so a pending bit 0 is absorbed into this full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
