/*
 * Connects a jackpot ticker layout to a HighestJackpotItem without binding any value into its
 * views. The eight child views are found by id and exposed through the parent's fields.
 * setViewModel only stores the item, and executeBindings only clears the dirty bits.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import app.games.list.HighestJackpotItem;

public class ScoreTickerBindingImpl extends ScoreTickerLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot, 1 to 8, in the array built by mapBindings; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.endSpace, 1);
    sViewsWithIds.put(R.id.tickerStartSpace, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.tickerLabel, 4);
    sViewsWithIds.put(R.id.tickerContainer, 5);
    sViewsWithIds.put(R.id.ticker, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  private final FrameLayout rootLayout;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;

  private ScoreTickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is icon, 5 is tickerContainer as container, 2 is tickerStartSpace as startSpace, and
    // 4 is tickerLabel as label. No fields are observed.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (FrameLayout) bindings[5],
        (Space) bindings[2], (Space) bindings[1], (TextView) bindings[4],
        (TickerView) bindings[6], (TextView) bindings[7], (View) bindings[8]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no LiveData observed, field changes never schedule a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the item; any other id returns false.
    if (1 == variableId) {
      setViewModel((HighestJackpotItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(HighestJackpotItem viewModel) {
    // Stores the item without setting dirty bits or requesting a rebind.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    // Only clears the bits, which makes hasPendingBindings false.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  public ScoreTickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus the eight views found by id.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
}
