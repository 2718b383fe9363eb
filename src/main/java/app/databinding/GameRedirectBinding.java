/*
 * Binds a layout with only a root ConstraintLayout to a RedirectionViewModel. setGame stores the
 * model without marking anything dirty or requesting a rebind. executeBindings just clears the
 * dirty bits, so no view is updated from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.hry.games.redirection.RedirectionViewModel;

public class GameRedirectBinding extends GameRedirectBaseBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewIdMap = null;
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public GameRedirectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root, found by its tag because sViewIdMap is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIdMap));
  }
  private GameRedirectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Returns true from construction until the first executeBindings, because dirtyFlags
        // starts at -1.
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
    // Only variable id 2 is accepted; other ids return false.
    if (2 == variableId) {
        setGame((RedirectionViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setGame(@Nullable RedirectionViewModel Game) {
    this.game = Game;
  }
}
