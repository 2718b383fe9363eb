/*
 * Binds a GameInfo to a game tile with a favourite icon, a rounded image loaded from a URL, an
 * HTML title and an included jackpot badge. The item lives in the inherited viewModel field and
 * the icons in firstIcon and secondIcon. setGameItem sets 0x1, and invalidateAll sets 0x2 and
 * invalidates the badge. executeBindings refreshes all four targets when either bit is set, then
 * runs the badge's own pass.
 */
package app.databinding;

import cz.garrimex.hry.R;
import androidx.appcompat.content.res.AppCompatResources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.games.list.GameInfo;
import app.view.binding.ImageBindings;
import app.view.binding.TextViewBindings;
import app.utils.VerticalBias;

public class JackpotGameItemBinding extends ImageActionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings is called with five slots. The badge include hangs off the root in slot 0
        // and fills slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"layout_game_item_jackpot_badge"}
                , new int[] {4}
                , new int[] {R.layout.layout_game_item_jackpot_badge});
        // No view is mapped by id alone: each slot is the root, the include or a view with an
        // expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mTitle;
    @NonNull
    private final GuidelineImageBinding mJackpotBadge;

    private long mDirtyFlags = -1;
    public JackpotGameItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JackpotGameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstIcon comes from slot 2 and secondIcon from slot 1. executeBindings shows the
        // favourite state on firstIcon and loads the image into secondIcon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mTitle.setTag(null);
        this.mJackpotBadge = (GuidelineImageBinding) bindings[4];
        setContainedBinding(this.mJackpotBadge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Keeps the badge in step with a full rebind of the tile.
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
        // A pending badge change keeps the tile reported as pending.
        if (mJackpotBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setGameItem((GameInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGameItem(@Nullable GameInfo GameItem) {
        // Writes the inherited field that executeBindings reads, so the tile and its badge show
        // the same item.
        this.viewModel = GameItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String gameItemImageUrl = null;
        boolean gameItemIsFavourite = false;
        java.lang.String gameItemName = null;
        VerticalBias gameItemImageVerticalBias = null;
        GameInfo gameItem = viewModel;

        // Both a new item (0x1) and a full rebind (0x2) pass this mask. A null item leaves the
        // URL, name and bias null and favourite false, and these defaults are still pushed to the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gameItem != null) {
                // read gameItem.imageUrl
                gameItemImageUrl = gameItem.getImageUrl();
                // read gameItem.name
                gameItemName = gameItem.getName();
                // read gameItem.isFavourite
                gameItemIsFavourite = gameItem.isFavourite();
                // read gameItem.imageVerticalBias
                gameItemImageVerticalBias = gameItem.getImageVerticalBias();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.setFavouriteIcon(this.firstIcon, gameItemIsFavourite);
            // The placeholder drawable and corner radius are looked up from the image view's
            // context and resources on every pass that has 0x3 set. The item's vertical bias is
            // passed as is, and is null when the item is null.
            ImageBindings.loadRoundedImage(this.secondIcon, gameItemImageUrl, AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.imagePlaceholder), this.secondIcon.getResources().getDimension(R.dimen.imageCornerRadius), gameItemImageVerticalBias);
            this.mJackpotBadge.setViewModel(gameItem);
            TextViewBindings.setHtmlText(this.mTitle, gameItemName, false);
        }
        // Runs on every pass, outside the flag check, so badge changes apply even when the tile's
        // own flags are zero.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mJackpotBadge);
    }
}
