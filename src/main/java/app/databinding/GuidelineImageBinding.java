/*
 * Base binding for an image placed between two guidelines with three divider views, bound to a
 * GameInfo; ProductImageBinding extends it and loads the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.games.list.GameInfo;

public abstract class GuidelineImageBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @Bindable
    protected GameInfo viewModel;

    /**
     * The subclass casts these views from its mapped array, whose index order differs from this
     * argument order.
     */
    protected GuidelineImageBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineStart, Guideline guidelineEnd, AppCompatImageView imageView, View dividerOne, View dividerTwo, View dividerThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * Abstract so each subclass stores the GameInfo and requests its own rebind;
     * ProductImageBinding's version accepts null.
     */
    public abstract void setViewModel(@Nullable GameInfo viewModel);
}
