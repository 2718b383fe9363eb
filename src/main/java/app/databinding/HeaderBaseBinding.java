/*
 * Base for bindings that hold a Banner2 in the bindable headerModel field and a nested binding in
 * headerView, which the subclass passes in and which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.games.list.Banner2;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @Bindable
    protected Banner2 headerModel;
    @Nullable
    public final BonusItemBindingBase headerView;

    protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BonusItemBindingBase headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
}
