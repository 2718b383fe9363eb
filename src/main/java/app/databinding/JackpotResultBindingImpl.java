/*
 * Binds the jackpots total row without observing anything. The public constructor has mapBindings
 * fill a three-slot array and passes the image and the ticker to the base class. invalidateAll
 * raises a flag and requests a rebind, and executeBindings only lowers it again.
 * hasPendingBindings is therefore true just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.robinhood.ticker.TickerView;

import app.games.list.TotalJackpotItem;
import cz.garrimex.hry.R;

/**
 * Binding of item_jackpot_banner_total_header: it keeps the item (variable 1); the holder draws
 * the amount, so nothing is bound here. Slots: 0 root, 1 background, 2 ticker.
 */
public class JackpotResultBindingImpl extends JackpotResultBindingBase {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jackpotTotalBackground, 1);
        sViewsWithIds.put(R.id.jackpotTotalValue, 2);
    }

    private long dirtyFlags = -1L;

    public JackpotResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private JackpotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TickerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // Stored without raising a flag or asking for a rebind, because no expression here
            // reads the item.
            this.item = (TotalJackpotItem) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
