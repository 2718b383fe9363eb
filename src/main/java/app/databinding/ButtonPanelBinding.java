/*
 * Binds the two-button panel by locating the root and both buttons, then marking everything dirty.
 * The model is kept only for getViewModel. executeBindings writes nothing into the views and just
 * clears the dirty bits, so the buttons show whatever the layout defines.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import seldarel.ui.FinishedContests;

public class ButtonPanelBinding extends ButtonPanelBaseBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(R.id.panelSecondButton, 1);
    sViewIdMap.put(R.id.panelFirstButton, 2);
  }

  private long dirtyFlags = -1L;

  public ButtonPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the second button at 1 and the first button at 2, matching
    // sViewIdMap and the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIdMap));
  }
  private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the lookup tag on the root layout now that the view has been stored.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Only variable id 1 is accepted; any other id returns false, so the caller can tell the value
    // was ignored.
    if (1 == variableId) {
        setViewModel((FinishedContests) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable FinishedContests ViewModel) {
    this.viewModel = ViewModel;
  }
}
