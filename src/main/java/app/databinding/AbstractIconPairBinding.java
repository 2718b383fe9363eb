/*
 * Base for the game row binding with a left and a right icon. It keeps both image views, handed in
 * once by the subclass constructor, and the GameInfo item that the subclass setter writes and its
 * bind pass reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.games.list.GameInfo;

public abstract class AbstractIconPairBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView mIconLeft;
    @NonNull
    public final android.widget.ImageView mIconRight;
    // variables
    @Nullable
    protected GameInfo mItem;

    protected AbstractIconPairBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mIconLeft = iconLeft;
        this.mIconRight = iconRight;
    }
}
