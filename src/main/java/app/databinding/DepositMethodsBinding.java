/*
 * Wires three deposit-method buttons to a WidgetViewModel. Each button gets a ClickHandler
 * carrying a source id, and onClick turns that id into a method key string passed to
 * onDepositMethodClick. The listeners are attached only when invalidateAll sets bit 0x2 and
 * executeBindings runs. setViewModel sets bit 0x1, which executeBindings never tests, so a model
 * swap redraws nothing. Clicks read the current model at click time and are dropped while it is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.R;
import callback.ClickHandler;
import cz.garrimex.hry.user.ui.widget.WidgetViewModel;

public class DepositMethodsBinding extends WidgetBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Title and subtitle are found only by id, in slots 4 and 5, and are handed to the base as
        // plain text views without any bound values.
        viewsWithIds.put(R.id.depositTitleText, 4);
        viewsWithIds.put(R.id.depositSubtitleText, 5);
    }

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener transferClickListener;
    private final View.OnClickListener paypalClickListener;
    private final View.OnClickListener cardClickListener;

    // dirtyFlags
    private long dirtyFlags = -1;

    public DepositMethodsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots in total: 0 is the root layout, 1 to 3 are the buttons, and 4 and 5 are the
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DepositMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field names: bindings[2] becomes firstButton, bindings[3]
        // secondButton and bindings[1] thirdButton.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        transferClickListener = new ClickHandler(this, 2);
        // Each ClickHandler carries the id onClick switches on: transfer is 2 (firstButton),
        // paypal is 3 (secondButton) and card is 1 (thirdButton).
        paypalClickListener = new ClickHandler(this, 3);
        cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((WidgetViewModel) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setViewModel(WidgetViewModel viewModel) {
        this.widgetViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is recorded but executeBindings tests only 0x2, so this rebind request
            // changes no view; the listeners already read widgetViewModel when clicked.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids other than 1 to 3 do nothing.
        switch (sourceId) {
            case 1: {
                // Reads the field once so the null check and the call use the same model.
                WidgetViewModel viewModel = widgetViewModel;
                if (viewModel != null) {
                    viewModel.onDepositMethodClick("deposit_card");
                }
                break;
            }
            case 2: {
                WidgetViewModel viewModel = widgetViewModel;
                if (viewModel != null) {
                    viewModel.onDepositMethodClick("deposit_transfer");
                }
                break;
            }
            case 3: {
                WidgetViewModel viewModel = widgetViewModel;
                if (viewModel != null) {
                    viewModel.onDepositMethodClick("deposit_paypal");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags_;
        synchronized (this) {
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidation (bit 0x2), including the one the
        // constructor triggers; they never need reattaching because they look up the model per
        // click.
        if ((dirtyFlags_ & 0x2L) != 0) {
            this.firstButton.setOnClickListener(this.transferClickListener);
            this.secondButton.setOnClickListener(this.paypalClickListener);
            this.thirdButton.setOnClickListener(this.cardClickListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which is the only bit
            // executeBindings acts on.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
