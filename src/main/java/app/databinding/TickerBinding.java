/*
 * Abstract binding base for a layout that pairs a plain TextView with a TickerView. It only stores
 * the two views handed up by a subclass and declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final TickerView tickerView;

    protected TickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView textView,
                            TickerView tickerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.tickerView = tickerView;
    }

}
