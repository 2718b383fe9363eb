/*
 * Binds a BonusLinkItem to a row with a rounded left image, a right icon and a text label laid out
 * against three guidelines. The setter raises bit 1 and requests a rebind. executeBindings reads
 * the image URL, name and active flag. It then loads the image with a placeholder and a resource
 * dimension, shows or hides the right icon from the inverted active flag, and sets the label. Item
 * fields are read once per pass, not observed.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewVisibilityKt;
import app.view.binding.ImageBindings;
import app.view.binding.TextViewBindings;
import bonus2.BonusLinkItem;
import androidx.appcompat.content.res.AppCompatResources;

public class InfoItemBinding extends AbstractInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guidelines are found by id and take indices 4 to 6; indices 0 to 3 are the tagged
        // root, both icons and the label.
        sViewsWithIds.put(R.id.guidelineCenter, 4);
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with bit 2.
     */
    private long mDirtyFlags = -1L;

    public InfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The start and center guidelines come from indices 5 and 4, as the id map assigns them,
        // not in argument order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (Guideline) bindings[5]
                , (Guideline) bindings[4]
                , (Guideline) bindings[6]
        );

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setInfoViewModel((BonusLinkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item and raises bit 1; the views change only on the next binding pass.
     */
    public void setInfoViewModel(@Nullable BonusLinkItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        boolean viewModelDisabled = false;
        boolean viewModelEnabled = false;
        android.content.res.Resources leftIconAndroi = null;
        float leftIconAndroi0 = 0f;
        BonusLinkItem viewModel = this.viewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the active flag stays false, so the right icon is shown and the
            // image is given a null URL.
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getImageUrl();
                viewModelName = viewModel.getName();
                viewModelEnabled = viewModel.isActive();
            }
            // The right icon is shown only for inactive items.
            if ((dirtyFlags & 0x3L) != 0) {
                viewModelDisabled = !viewModelEnabled;
            }


            // getDimension returns the value already converted to pixels, and it is read again on
            // each refresh.
            leftIconAndroi = this.leftIcon.getResources();
            leftIconAndroi0 = leftIconAndroi.getDimension(R.dimen.dimen3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each refresh passes a placeholder drawable from AppCompatResources along with the
            // URL and the dimension.
            ImageBindings.loadRoundedImage(this.leftIcon
                    , viewModelImageUrl
                    , AppCompatResources.getDrawable(this.leftIcon.getContext(), R.drawable.icon_placeholder)
                    , leftIconAndroi0
                    , null
            );

            ViewVisibilityKt.setVisible(this.rightIcon, viewModelDisabled);

            TextViewBindings.setStrippedHtmlText(this.labelView, viewModelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 drops any pending bit 1, but bit 2 alone still matches the 0x3 mask,
            // so all three views are refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
