/*
 * Shows a one-based counter: the root TextView displays the CalverioPointsItem's position plus
 * one. Setting the item or invalidating marks a dirty bit and requests a rebind, and
 * executeBindings then formats and sets the text. A null item is treated as position 0, so the
 * view shows "1".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.games.list.CalverioPointsItem;

public class CounterBinding extends CounterBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view is the only bound view, held in slot 0.
     */
    private final TextView mboundView0;
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the counter; any other id is refused.
        if (1 != variableId) {
            return false;
        }
        setCounter((CalverioPointsItem) value);
        return true;
    }

    /**
     * Bit value 1 marks the counter as changed; together with the invalidate-all bit 2 it forms
     * mask 3, which executeBindings() checks.
     */
    public void setCounter(CalverioPointsItem calverioPointsItem) {
        this.counter = calverioPointsItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // invalidateAll below replaces this with 2.
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) bindings[0];
        this.mboundView0 = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int position;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalverioPointsItem calverioPointsItem = this.counter;
        String text = null;
        // Example: position 4 gives "5"; Integer.MAX_VALUE would wrap to Integer.MIN_VALUE and
        // show that negative number.
        if ((dirtyFlags & 3) != 0) {
            if (calverioPointsItem != null) {
                position = calverioPointsItem.getPosition();
            } else {
                position = 0;
            }
            // the position is shown one-based
            text = String.valueOf(position + 1);
        }
        // When no bit is set, the text is left unchanged rather than set to null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; mask 3 still covers bit 2,
            // which forces a full rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public CounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
}
