/*
 * Concrete binding for the age-limit confirmation layout. The constructor maps the views from the
 * inflated root, creates two ClickHandler listeners with ids 1 and 2, and calls invalidateAll,
 * which sets dirty bit 0x2 and schedules a rebind. executeBindings attaches listener 1 to the
 * confirm button and listener 2 to the decline button only on a pass where bit 0x2 is set. onClick
 * switches on the handler id and forwards to the current view model, if one is set. Setting the
 * view model marks bit 0x1 but changes nothing on screen, because clicks read the field at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationViewModel;
import cz.garrimex.hry.R;

public class AgeLimitBinding extends AgeLimitBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the message view is looked up by resource id, into slot 3; mapBindings fills slots
        // 0 to 2 (root, confirm, decline) from the layout itself.
        sViewsWithIds.put(R.id.ageLimitMessage, 3);
    }

    /**
     * All bits start set, so hasPendingBindings reports true before the first pass; invalidateAll
     * in the constructor then narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public AgeLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots, and it must cover every index read from the bindings
        // array below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AgeLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (TextView) bindings[3]
        );
        this.confirmButton.setTag(null);
        this.declineButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Must run after the listeners are created, because the rebind it schedules attaches
        // mCallback1 and mCallback2 to the buttons.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false, so the
        // caller can tell the variable was ignored.
        if (2 == variableId) {
            setViewModel((AgeLimitConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AgeLimitConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 records the new model, but executeBindings only tests 0x2, so the rebind
            // requested here attaches nothing new.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so the listeners are attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
            this.declineButton.setOnClickListener(mCallback2);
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
            // Assigns rather than ORs the flags, which drops a pending 0x1; executeBindings only
            // acts on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The ids match the handlers built in the constructor: 1 is the confirm button and 2 the
        // decline button. With a null view model, a click does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                AgeLimitConfirmationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                AgeLimitConfirmationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
}
