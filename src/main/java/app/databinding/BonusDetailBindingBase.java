/*
 * Base for the bonus detail binding: it keeps the RecyclerView passed in by the subclass and the
 * BonusDetailViewModel field that the subclass's setter fills and executeBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.hry.bonuses.detail.BonusDetailViewModel;

public abstract class BonusDetailBindingBase extends androidx.databinding.ViewDataBinding {

    protected BonusDetailBindingBase(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    protected BonusDetailViewModel bonusDetail;

    public final RecyclerView recyclerView;
}
