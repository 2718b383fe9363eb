/*
 * Binds a WidgetRedirectionViewModel to a layout whose only bound view is its root
 * ConstraintLayout. The setter just stores the model, and executeBindings only clears the dirty
 * bits, so no view is written. dirtyFlags serves hasPendingBindings, which returns true from
 * construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.user.ui.widget.WidgetRedirectionViewModel;

public class WidgetBinding extends WidgetBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public WidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root view, as no ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private WidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setWidgetModel((WidgetRedirectionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setWidgetModel(@Nullable WidgetRedirectionViewModel widgetModel) {
        // No dirty bit or rebind request follows this assignment.
        this.widgetModel = widgetModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; requestRebind then schedules the pass that clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
