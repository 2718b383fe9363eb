/*
 * Holds the score board layout's views as public final fields: five icons, three spacers, a
 * container, a ticker view, a label and an action button. It also holds the TotalJackpotItem that
 * ScoreBoardBindingImpl stores. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding and assigns each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import app.games.list.TotalJackpotItem;

public abstract class ScoreBoardLayoutBinding extends ViewDataBinding {

  public final Button actionButton;

  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final ImageView iconTertiary;

  public final ImageView iconQuaternary;

  public final ImageView iconQuinary;

  /**
   * Found by the id boardContainer; likewise spaceStart, spaceMiddle and label come from
   * boardStartSpace, middleSpace and boardLabel.
   */
  public final FrameLayout container;

  public final Space spaceStart;

  public final Space spaceMiddle;

  public final Space spaceEnd;

  public final TickerView ticker;

  public final TextView label;

  /**
   * Written by ScoreBoardBindingImpl.setViewModel; it is null until set.
   */
  protected TotalJackpotItem viewModel;

  protected ScoreBoardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconPrimary, ImageView iconSecondary, ImageView iconTertiary,
      ImageView iconQuaternary, ImageView iconQuinary, FrameLayout container, Space spaceStart,
      Space spaceMiddle, Space spaceEnd, TickerView ticker, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.iconQuaternary = iconQuaternary;
    this.iconQuinary = iconQuinary;
    this.container = container;
    this.spaceStart = spaceStart;
    this.spaceMiddle = spaceMiddle;
    this.spaceEnd = spaceEnd;
    this.ticker = ticker;
    this.label = label;
  }
}
