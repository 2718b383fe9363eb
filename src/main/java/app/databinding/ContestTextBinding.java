/*
 * Abstract data binding of a leaderboard row. The constructor hands the root to ViewDataBinding
 * and keeps the three text views and the highlight view, which a subclass has already found, as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import seldarel.ui.LeaderBoardPlayerItem;

/**
 * A leaderboard row: rank, name and points, over a highlight that the adapter styles by the row's
 * kind.
 */
public abstract class ContestTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final View highlight;
    /**
     * Null until a subclass binds an item.
     */
    @Nullable
    protected LeaderBoardPlayerItem mItem;

    protected ContestTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstText, TextView secondText, TextView thirdText, View highlight) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.highlight = highlight;
    }
}
