/*
 * Concrete binding for the bonus popup that connects its two buttons to BonusPopupViewModel.
 * setViewModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * runs after requestRebind and attaches the two click handlers only when bit 0x2 is set. Each
 * handler calls onClick with id 1 or 2, and onClick reads the model at click time, so a model set
 * after the listeners were attached still gets the clicks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BonusPopupContentBinding extends BonusPopupBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is found by id, as slot 3 of the mapped array, which is the icon passed to
        // the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.garrimex.hry.R.id.iconImage, 3);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so a rebind counts as pending before the first invalidateAll. Bit
     * 0x1 means the view model changed and bit 0x2 means the click listeners must be attached.
     */
    private long mDirtyFlags = -1L;
    public BonusPopupContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BonusPopupContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // mapBindings fills four slots: 0 is the scroll view root, 1 and 2 are the buttons and 3
        // is the icon. Tags are cleared once the views are held in fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        // The handler ids 1 and 2 come back as sourceId in onClick: 1 is the first button and 2 is
        // the second.
        mCallback2 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0x1 is dropped. Nothing is lost,
                // because the model is read at click time and not during binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted. Any other id returns false so the caller can tell that
        // nothing was applied.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((cz.garrimex.hry.bonuses.popup.BonusPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.garrimex.hry.bonuses.popup.BonusPopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this bit only schedules another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no change ever arrives here and the
        // method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Source 1 calls dispatchGameState and source 2 calls refreshBanner. mViewModel is copied to a
     * local once, so a concurrent setViewModel cannot swap it between the null check and the call.
     * With no model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cz.garrimex.hry.bonuses.popup.BonusPopupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchGameState();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cz.garrimex.hry.bonuses.popup.BonusPopupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshBanner();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so any change made during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true only after invalidateAll. Once attached, the listeners stay in place, and a
        // later setViewModel does not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
    }
}
