/*
 * Base for the jackpot ticker card binding: it keeps references to the card, icon, content layout,
 * spacer container, spacer, title and TickerView, plus a JackpotValueItem field. TickerCardBinding
 * maps all of these from one binding array, with the FrameLayout spacer container as the layout
 * root, and stores the item without binding it to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

import app.jackpot2.JackpotValueItem;

public abstract class AbstractTickerCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout spacerLayout;
    public final Space spacer;
    public final TextView titleView;
    public final TickerView tickerView;

    protected JackpotValueItem item;

    /**
     * The subclass passes 0 for _localFieldCount, so no LiveData or observable is tracked.
     */
    protected AbstractTickerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , ImageView iconView
        , ConstraintLayout contentLayout
        , FrameLayout spacerLayout
        , Space spacer
        , TextView titleView
        , TickerView tickerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.spacerLayout = spacerLayout;
        this.spacer = spacer;
        this.titleView = titleView;
        this.tickerView = tickerView;
    }
}
