/*
 * Binds a jackpot ticker card whose FrameLayout root holds a card, a content layout, a spacer, an
 * icon, a title and a TickerView, each located by its id. It accepts a JackpotValueItem through
 * setVariable id 1 and stores it, but executeBindings updates no view and only resets the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

import cz.garrimex.hry.R;
import app.jackpot2.JackpotValueItem;

public class TickerCardBinding extends AbstractTickerCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from ids, and slot 0 is the root, so the mapped array needs 7 entries.
        sViewsWithIds.put(R.id.ticker_card, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.spacer, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.ticker_view, 6);
    }

    public TickerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TickerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the base constructor: card from slot 1, icon 4, content 2, the
        // root FrameLayout 0 as spacerLayout, spacer 3, title 5, ticker 6.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (Space) bindings[3]
            , (TextView) bindings[5]
            , (TickerView) bindings[6]
            );
        // The root is the only view found by tag, so it is the only one whose tag is cleared.
        this.spacerLayout.setTag(null);
        setRootTag(root);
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
        if (1 == variableId) {
            setItem((JackpotValueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(JackpotValueItem Item) {
        // Only stores the item; no dirty bit is raised and no rebind is requested.
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
