/*
 * Binds a MainHeaderItem to a header row. The item's button text goes to the action button, its
 * description to mTitle and its title to mSubtitle. The icon, texture, progress bar, barrier and
 * divider are mapped by id only and are never touched here. setItem sets 0x1 and invalidateAll
 * sets 0x2; executeBindings reads the three strings once and pushes them when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrimex.hry.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.view.binding.TextViewBindings;
import bonus2.MainHeaderItem;

public class PlayerBinding extends AbstractPlayerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 hold views found only by id. Slots 1 to 3 are the subtitle, title and
        // action button, and slot 0 is the root.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.texture, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    private long mDirtyFlags = -1;
    public PlayerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, matching the indexes the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.TextureView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mActionButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags are cleared only on the root and the three bound views; the id-only views in slots
        // 4 to 8 are left as they are.
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the header item; any other id returns false and stores nothing.
        if (1 == variableId) {
            setItem((MainHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the item and schedules a pass; nothing observes the old item, so it is simply
     * dropped.
     */
    public void setItem(@Nullable MainHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemButtonText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        MainHeaderItem item = mItem;

        // With a null item all three strings stay null and are still passed to the setters.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.buttonText
                itemButtonText = item.getButtonText();
                // read item.title
                itemTitle = item.getTitle();
                // read item.description
                itemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button text goes through the stock androidx text adapter, while the other two
            // texts go through the app's HTML setter.
            TextViewBindingAdapter.setText(this.mActionButton, itemButtonText);
            TextViewBindings.setHtmlText(this.mTitle, itemDescription, true);
            TextViewBindings.setHtmlText(this.mSubtitle, itemTitle, false);
        }
    }
}
