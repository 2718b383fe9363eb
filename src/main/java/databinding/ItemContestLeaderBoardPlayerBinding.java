/*
 * Fills a leaderboard player row from a LeaderBoardPlayerItem. setItem, called directly or through
 * setVariable with id 1, stores the item, marks the binding dirty and requests a rebind.
 * executeBindings later writes the rank, name and points into the three text views of the
 * ContestTextBinding base. Every pass rewrites all three texts whatever the dirty bits say. The
 * highlight view is only tagged here and never set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.ContestTextBinding;
import seldarel.ui.LeaderBoardPlayerItem;

/**
 * Binding of item_contest_leader_board_player: binding_1 the rank, binding_2 the name, binding_3
 * the points, binding_4 the highlight behind them (root 0).
 */
public class ItemContestLeaderBoardPlayerBinding extends ContestTextBinding {
    private long mDirtyFlags = -1L;

    public ItemContestLeaderBoardPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemContestLeaderBoardPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Clearing the tags after the super constructor has stored the views removes the markers
        // that mapBindings searched for.
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        highlight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setItem((LeaderBoardPlayerItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable LeaderBoardPlayerItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** A row without a rank or points shows them empty. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        LeaderBoardPlayerItem item = mItem;
        Integer ranking = item != null ? item.getRanking() : null;
        // A rank of 3 becomes "3."; the dot is added only when a rank exists.
        TextViewBindingAdapter.setText(firstText, ranking != null ? ranking + "." : null);
        TextViewBindingAdapter.setText(secondText, item != null ? item.getName() : null);
        // Both the item and its points are checked first, so a null never reaches toPlainString.
        TextViewBindingAdapter.setText(thirdText, item != null && item.getPoints() != null ? item.getPoints().toPlainString() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind and setItem ORs in 1, so after construction and one setItem
            // the flags hold 3. executeBindings clears them without reading them.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
