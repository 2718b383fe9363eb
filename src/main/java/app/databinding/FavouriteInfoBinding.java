/*
 * Binds the favourites info layout so that tapping the action button asks the current
 * FavouriteInfoViewModel to clear favourites. The constructor locates the views and creates one
 * ClickHandler with source id 1 that routes clicks back to onClick. executeBindings attaches that
 * handler to the button on a full invalidation. Because onClick reads info when the click happens,
 * a model replaced through setViewModel takes effect without reattaching the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.hry.R;
import callback.ClickHandler;
import cz.garrimex.hry.games.favourites.info.FavouriteInfoViewModel;

public class FavouriteInfoBinding extends FavouriteInfoBaseBinding implements ClickHandler.ClickCallback  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(R.id.favouriteInfoIcon, 2);
    sViewIdMap.put(R.id.favouriteInfoDescription, 3);
    sViewIdMap.put(R.id.favouriteInfoName, 4);
  }
  @NonNull
  private final NestedScrollView scrollView;

  private final View.OnClickListener mCallback1;

  private long dirtyFlags = -1L;

  public FavouriteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
  }
  private FavouriteInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    this.actionButton.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Created once, so every binding pass attaches the same listener instance.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives during binding sets
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x2. A model change sets 0x1, which leaves the listener as it
    // is.
    if ((dirtyFlags & 0x2L) != 0) {

      this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
        setViewModel((FavouriteInfoViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable FavouriteInfoViewModel ViewModel) {
    this.info = ViewModel;
    synchronized (this) {
        // Bit 0x1 has no work of its own in executeBindings, but it keeps hasPendingBindings true
        // until the next pass.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    FavouriteInfoViewModel viewModel = info;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click made while no model is set is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.clearFavourites();
    }
  }
}
