package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.n_2;

import base.R;
import app.jackpot2.JackpotTitleItem;

/**
 * Binding for the jackpot title row. No view is updated from the item, so l() only clears the
 * flags.
 */
public class TitleBinding2 extends LabelBinding2  {

    private static final n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title TextView and slot 0 is the root ConstraintLayout, hence the slot
        // count of 2.
        sViewsWithIds.put(R.id.jackpot_title, 1);
    }
    private final ConstraintLayout root;

    public TitleBinding2(e_2 bindingComponent, View root) {
        this(bindingComponent, root, n_2.z(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBinding2(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
        if (1 == variableId) {
            setItem((JackpotTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(JackpotTitleItem Item) {
        // No dirty bit is set here, so assigning an item never schedules a view update.
        this.item = Item;
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void l() {
        synchronized(this) {
            // Nothing is bound, so pending flags are simply discarded and v() returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
