/*
 * Base binding for a list row with an icon at each end, a text label and three guidelines, bound
 * to a BonusLinkItem. InfoItemBinding extends it and fills these views from its mapped binding
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bonus2.BonusLinkItem;

public abstract class AbstractInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    /**
     * Set through the subclass setter, which then requests a rebind; null is allowed.
     */
    @Bindable
    protected BonusLinkItem viewModel;

    /**
     * Stores the views in the order given; the subclass picks the mapped index for each, so this
     * argument order need not match the layout's index order.
     */
    protected AbstractInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView labelView, Guideline guidelineStart, Guideline guidelineCenter, Guideline guidelineEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelView = labelView;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
    }

}
