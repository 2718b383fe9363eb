/*
 * Holds the ticker layout's views as public final fields (an icon, a container, two spacers, a
 * label, a ticker view, a subtitle and a divider), plus the HighestJackpotItem that
 * ScoreTickerBindingImpl stores. The constructor forwards the base arguments and assigns each
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import app.games.list.HighestJackpotItem;

public abstract class ScoreTickerLayoutBinding extends ViewDataBinding {

  public final ImageView icon;

  public final FrameLayout container;

  public final Space startSpace;

  public final Space endSpace;

  public final TextView label;

  public final TickerView ticker;

  public final TextView subtitle;

  /**
   * Typed as a plain View, bound from the divider id.
   */
  public final View divider;

  /**
   * Written by ScoreTickerBindingImpl.setViewModel; it is null until set.
   */
  protected HighestJackpotItem viewModel;

  protected ScoreTickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout container, Space startSpace, Space endSpace, TextView label,
      TickerView ticker, TextView subtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.startSpace = startSpace;
    this.endSpace = endSpace;
    this.label = label;
    this.ticker = ticker;
    this.subtitle = subtitle;
    this.divider = divider;
  }
}
