/*
 * Maps a ConstraintLayout root and the id-registered jackpot title TextView, passes the TextView
 * to LabelBinding2, and keeps a JackpotTitleItem in the inherited mItem field when one is set
 * through variable id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.R;
import app.jackpot2.JackpotTitleItem;

/**
 * Binding for the jackpot title row. No view is updated from the item, so executeBindings() only clears the
 * flags.
 */
public class TitleBinding2 extends LabelBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jackpot_title, 1);
    }
    private final ConstraintLayout root;

    public TitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root, found by tag, at 0 and the title TextView at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so hasPendingBindings() is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 routes to setItem; other ids return false.
        if (1 == variableId) {
            setItem((JackpotTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(JackpotTitleItem Item) {
        // Writes mItem without raising a dirty bit, requesting a rebind or notifying a property
        // change.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so pending flags are simply discarded and hasPendingBindings() returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but invalidateAll() in the constructor overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
