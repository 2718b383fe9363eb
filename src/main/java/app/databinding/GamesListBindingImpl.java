/*
 * Binds the carousel row layout, whose one view with an id is carouselList. The public constructor
 * has mapBindings collect the root and the list into a two-slot array. The private constructor
 * passes that array on to the base class. setVariable or setViewModel stores the view model
 * without asking for a rebind. invalidateAll raises the single dirty flag and requests a rebind,
 * and executeBindings lowers it, so hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.games.list.GameCarousel;
import cz.garrimex.hry.R;

/**
 * Binding of item_carousel with no expressions: the list comes by id, the adapter fills it, and a
 * binding pass only clears the flags.
 */
public class GamesListBindingImpl extends GamesListBindingBase {

  /**
   * The layout includes no other layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list lands in slot 1 of the bindings array, which the private constructor casts to
    // RecyclerView.
    sViewsWithIds.put(R.id.carouselList, 1);
  }

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;

  public GamesListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root in slot 0 and the list in slot 1.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GamesListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root layout's plain tag; setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Raises the flag right away, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the only one this layout takes; any other id returns false so the caller
    // knows nothing was set.
    if (1 == variableId) {
      setViewModel((GameCarousel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(GameCarousel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
