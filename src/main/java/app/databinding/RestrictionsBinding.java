/*
 * Wires a restricted-user dialog: the left button sends the model's navigate-back event and the
 * right button its open-URL event. Two click handlers are created once in the constructor and call
 * back into onClick with ids 1 and 2. onClick looks up the current model at click time and does
 * nothing when it is null. executeBindings attaches the handlers only on a full rebind (bit 2);
 * setting a model (bit 1) needs no view work, because the handlers read this.model themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.R;
import callback.ClickHandler;
import cz.garrimex.hry.user.ui.restrictions.RestrictedUserDialogViewModel;

public class RestrictionsBinding extends RestrictionsBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The two text views are found by id into slots 3 and 4. The constructor passes slot 4 as
        // topText and slot 3 as bottomText, with the buttons at slots 1 and 2 and the scroll view
        // at 0.
        VIEWS_WITH_IDS.put(R.id.restrictionsBottomText, 3);
        VIEWS_WITH_IDS.put(R.id.restrictionsTopText, 4);
    }

    @NonNull
    private final NestedScrollView scrollView;
    @Nullable
    private final View.OnClickListener leftClickListener;
    @Nullable
    private final View.OnClickListener rightClickListener;
    private long dirtyFlags;

    public RestrictionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private RestrictionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // The handler ids match onClick's cases: 2 opens the URL and 1 navigates back. Both
        // handlers must exist before invalidateAll schedules the pass that attaches them.
        this.rightClickListener = new ClickHandler(this, 2);
        this.leftClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding answers to variable id 2, not 1; any other id returns false.
        if (2 == variableId) {
            setModel((RestrictedUserDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable RestrictedUserDialogViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        RestrictedUserDialogViewModel restrictedUserDialogViewModel;
        switch (sourceId) {
            case 1:
                restrictedUserDialogViewModel = this.model;
                if (restrictedUserDialogViewModel != null) {
                    restrictedUserDialogViewModel.emitNavigateBack();
                    return;
                }
                return;
            case 2:
                restrictedUserDialogViewModel = this.model;
                if (restrictedUserDialogViewModel != null) {
                    restrictedUserDialogViewModel.emitOpenUrl();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only when bit 2 is present, which follows invalidateAll; a pass caused
        // by setModel alone leaves them as they are.
        if ((dirtyFlags & 2) != 0) {
            this.leftButton.setOnClickListener(this.leftClickListener);
            this.rightButton.setOnClickListener(this.rightClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
