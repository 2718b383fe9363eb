/*
 * Binds a leader board divider item to a layout whose text view is found by its id and exposed as
 * infoText by the base class. The model setter only stores the item. executeBindings clears the
 * dirty bits without writing to any view, so a rebind pass just makes hasPendingBindings return
 * false.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import seldarel.ui.LeaderBoardDividerItem;

public class InfoBinding extends TextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The infoText id is mapped to slot 1, which the constructor hands to the base class; slot
        // 0 is the root layout.
        VIEWS_WITH_IDS.put(R.id.infoText, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public InfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setInfoModel((LeaderBoardDividerItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setInfoModel(@Nullable LeaderBoardDividerItem infoModel) {
        // No dirty bit, property notification or rebind request follows the assignment.
        this.infoModel = infoModel;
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
            // Bit 2 marks a full rebind and keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
