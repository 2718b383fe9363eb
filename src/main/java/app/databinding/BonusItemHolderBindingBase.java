/*
 * Base binding that wraps a BonusItemBindingBase as a nested item binding and holds a Banner2 item
 * state; it declares no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import app.games.list.Banner2;

public abstract class BonusItemHolderBindingBase extends androidx.databinding.ViewDataBinding {

    protected BonusItemHolderBindingBase(Object obj, View view, int localFieldCount, BonusItemBindingBase bonusItemBindingBase) {
        super(obj, view, localFieldCount);
        this.itemBinding = bonusItemBindingBase;
    }

    protected Banner2 itemState;

    public final BonusItemBindingBase itemBinding;
}
