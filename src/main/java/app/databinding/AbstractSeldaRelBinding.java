/*
 * Supplies the final view references and the protected view-model slot that SeldaRelBinding fills.
 * The layout root is the SwipeRefreshLayout, because the subclass passes mapped slot 0 as
 * refreshLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.garrimex.hry.seldarel.SeldaRelViewModel;

/**
 * Base holding the bonus contest list, its SwipeRefreshLayout and a SeldaRelViewModel field.
 */
public abstract class AbstractSeldaRelBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    protected SeldaRelViewModel seldaRel;

    /**
     * SeldaRelBinding passes 0 local fields, so nothing is observed through this base.
     */
    protected AbstractSeldaRelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
