/*
 * Declares an icon, two text views and a nullable GetBonusStepItem variable for a binding. The
 * views are set once through the constructor and are final. mItem is protected so a subclass can
 * assign it and read it when it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bonus2.GetBonusStepItem;

public abstract class AbstractLabelPairBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView mIcon;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.TextView mSubtitle;
    // variables
    @Nullable
    protected GetBonusStepItem mItem;

    protected AbstractLabelPairBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mIcon = icon;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }
}
