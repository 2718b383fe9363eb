package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import app.games.list.TotalJackpotItem;

/**
 * Base binding of the jackpots total row (item_jackpot_banner_total_header): its background image
 * and the ticker of the sum, which the adapter's holder fills.
 */
public abstract class JackpotResultBindingBase extends ViewDataBinding {

    public final ImageView imageViewJackpotTotalBackground;
    public final TickerView textViewPelbeNoValue;

    protected TotalJackpotItem item;

    protected JackpotResultBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       ImageView imageViewJackpotTotalBackground, TickerView textViewPelbeNoValue) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewJackpotTotalBackground = imageViewJackpotTotalBackground;
        this.textViewPelbeNoValue = textViewPelbeNoValue;
    }
}
