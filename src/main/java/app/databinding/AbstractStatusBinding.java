/*
 * Base for a status panel that shows a ScreenHost's state through two texts, an icon, a progress
 * bar and an action button. Subclasses implement setViewModel; StatusBinding uses it to store the
 * host and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.screenstate.ScreenHost;

public abstract class AbstractStatusBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mPrimaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mStatusIcon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mSecondaryText;
    @NonNull
    public final android.widget.ProgressBar mProgress;
    @NonNull
    public final com.google.android.material.button.MaterialButton mActionButton;
    // variables
    @Nullable
    protected ScreenHost mViewModel;

    protected AbstractStatusBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textview.MaterialTextView primaryText
        , androidx.appcompat.widget.AppCompatImageView statusIcon
        , com.google.android.material.textview.MaterialTextView secondaryText
        , android.widget.ProgressBar progress
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mPrimaryText = primaryText;
        this.mStatusIcon = statusIcon;
        this.mSecondaryText = secondaryText;
        this.mProgress = progress;
        this.mActionButton = actionButton;
    }

    /**
     * The host may be null; StatusBinding then pushes the null and false fallbacks its bind pass
     * computes for a missing holder.
     */
    public abstract void setViewModel(@Nullable ScreenHost ViewModel);
}
