/*
 * Binds a GameInfo to a row with a favourite icon, an HTML title and an included jackpot badge
 * binding. setGameItem stores the item and sets 0x1; invalidateAll sets 0x2 and also invalidates
 * the badge. executeBindings reads the item once and, when either bit is set, updates the icon and
 * title and hands the item to the badge. The badge's own pass then runs at the end of every row
 * pass.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.games.list.GameInfo;
import app.view.binding.ImageBindings;
import app.view.binding.TextViewBindings;

public class IconPairBinding extends AbstractIconPairBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings is called with five slots. The badge include hangs off the root in slot 0,
        // and its child binding fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"layout_game_item_jackpot_badge"}
                , new int[] {3}
                , new int[] {R.layout.layout_game_item_jackpot_badge});
        sViewsWithIds = new SparseIntArray();
        // The right icon has no binding expression, so it is placed by id in slot 4 and never
        // updated in executeBindings().
        sViewsWithIds.put(R.id.iconRight, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final GuidelineImageBinding mJackpotBadge;

    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    public IconPairBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mIconLeft.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mJackpotBadge = (GuidelineImageBinding) bindings[3];
        // Makes this binding the badge's container, so the badge's rebind requests go through the
        // row.
        setContainedBinding(this.mJackpotBadge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades so the badge is fully redrawn in the same pass that redraws the row.
        mJackpotBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts too, even when the row's own flags are zero.
        if (mJackpotBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the game item; any other id returns false and stores nothing.
        if (1 == variableId) {
            setGameItem((GameInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGameItem(@Nullable GameInfo GameItem) {
        this.mItem = GameItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the badge runs under the row's lifecycle.
        mJackpotBadge.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String gameItemName = null;
        boolean gameItemIsFavourite = false;
        GameInfo gameItem = mItem;

        // Mask 0x3 covers both a new item and a full rebind. With a null item, the name stays null
        // and favourite stays false, so setFavouriteIcon gets false and setHtmlText gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gameItem != null) {
                // read gameItem.name
                gameItemName = gameItem.getName();
                // read gameItem.isFavourite
                gameItemIsFavourite = gameItem.isFavourite();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.setFavouriteIcon(this.mIconLeft, gameItemIsFavourite);
            // The badge receives the same GameInfo, null included, as its view model.
            this.mJackpotBadge.setViewModel(gameItem);
            TextViewBindings.setHtmlText(this.mTitle, gameItemName, false);
        }
        // Runs outside the flag check, so the badge's own pending changes apply even when the row
        // has nothing to update.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mJackpotBadge);
    }
}
