/*
 * Base for the amount state binding: it stores the root ConstraintLayout as a public field and
 * holds the AmountViewModel that the subclass's setter fills and executeBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.list.AmountViewModel;

public abstract class BonusViewStateBindingBase extends androidx.databinding.ViewDataBinding {

    protected BonusViewStateBindingBase(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout) {
        super(obj, view, localFieldCount);
        this.stateLayout = constraintLayout;
    }

    protected AmountViewModel viewState;

    public final ConstraintLayout stateLayout;
}
