/*
 * Connects a jackpot score board layout to a TotalJackpotItem without binding any value into its
 * views. All twelve child views are found by id and exposed through the parent's fields.
 * setViewModel only stores the item, and executeBindings does nothing but clear the dirty bits.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import app.games.list.TotalJackpotItem;

public class ScoreBoardBindingImpl extends ScoreBoardLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootLayout;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;

  private ScoreBoardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root; slots 1 to 12 follow the id table, e.g. slot 12 is actionButton, 9 is
    // boardContainer as container, and 10 is ticker.
    super(bindingComponent, root, 0, (Button) bindings[12], (ImageView) bindings[7],
        (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[5],
        (ImageView) bindings[1], (FrameLayout) bindings[9], (Space) bindings[3],
        (Space) bindings[4], (Space) bindings[2], (TickerView) bindings[10],
        (TextView) bindings[11]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData is observed, so field changes never cause a rebind.
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the item; any other id returns false.
    if (1 == variableId) {
      setViewModel((TotalJackpotItem) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public void setViewModel(TotalJackpotItem viewModel) {
    // Stores the item without touching dirtyFlags or scheduling a rebind.
    this.viewModel = viewModel;
  }

  protected void executeBindings() {
    // Clearing the bits is all this pass does, so hasPendingBindings returns false afterwards.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }

  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 keeps hasPendingBindings true until the scheduled pass clears it.
      this.dirtyFlags = 2L;
    }

    requestRebind();
  }

  public ScoreBoardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 slots: the root plus the twelve views found by id.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconQuinary, 1);
    sViewsWithIds.put(R.id.endSpace, 2);
    sViewsWithIds.put(R.id.boardStartSpace, 3);
    sViewsWithIds.put(R.id.middleSpace, 4);
    sViewsWithIds.put(R.id.iconQuaternary, 5);
    sViewsWithIds.put(R.id.iconTertiary, 6);
    sViewsWithIds.put(R.id.iconPrimary, 7);
    sViewsWithIds.put(R.id.iconSecondary, 8);
    sViewsWithIds.put(R.id.boardContainer, 9);
    sViewsWithIds.put(R.id.ticker, 10);
    sViewsWithIds.put(R.id.boardLabel, 11);
    sViewsWithIds.put(R.id.actionButton, 12);
  }
}
