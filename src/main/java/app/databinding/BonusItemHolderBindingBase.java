package app.databinding;

import android.view.View;

import app.games.list.VeldaVia;

public abstract class BonusItemHolderBindingBase extends androidx.databinding.n_2 {

    protected BonusItemHolderBindingBase(Object obj, View view, int localFieldCount, BonusItemBindingBase bonusItemBindingBase) {
        super(obj, view, localFieldCount);
        // The nested binding is typed to the abstract base, so any BonusItemBindingBase subclass
        // fits here.
        this.itemBinding = bonusItemBindingBase;
    }

    protected VeldaVia itemState;

    public final BonusItemBindingBase itemBinding;
}
