/*
 * Binds a PelbeNoCarousel item to a tab strip above a pager: when the item reports a single
 * banner, the TabLayout is hidden, and otherwise it is shown. setTabItem stores the item and marks
 * bit 0x1, invalidateAll marks bit 0x2, and executeBindings applies the visibility whenever either
 * bit is set. No LiveData or observable fields are tracked, so only these two calls trigger a
 * pass.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.bindingadapters.ViewVisibilityKt;
import app.games.list.PelbeNoCarousel;

public class TabsBinding extends TabsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ViewPager2 has an id but no expressions, so it is only located, in slot 2. The root
        // is slot 0 and the TabLayout is slot 1.
        viewsWithIds.put(R.id.viewPager, 2);
    }

    private long dirtyFlags = -1L;

    public TabsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observer slots are declared, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (TabLayout) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((String) null);
        this.tabLayout.setTag((String) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the tab item; any other id returns false.
        if (1 == variableId) {
            setTabItem((PelbeNoCarousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabItem(PelbeNoCarousel TabItem) {
        this.viewModel = TabItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PelbeNoCarousel viewModel = this.viewModel;
        boolean isSingleBanner = false;
        boolean invertedIsSingleBanner3 = false;

        // With no item, isSingleBanner stays false, so the tabs are shown; an item with a single
        // banner hides them.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read tabItem.isSingleBanner()
                isSingleBanner = viewModel.isSingleBanner();
            }
            invertedIsSingleBanner3 = !isSingleBanner;
        }

        if ((dirtyFlags & 0x3L) != 0) {


            ViewVisibilityKt.setVisible(this.tabLayout, invertedIsSingleBanner3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 mask, so a full invalidation reapplies the
            // visibility even when no item is set.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
