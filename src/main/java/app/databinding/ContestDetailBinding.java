/*
 * Binds a layout whose only located view is its root ConstraintLayout to a
 * LeaderBoardEmptyMessage, held in the inherited model field. No view is updated: executeBindings
 * only clears the dirty bits that invalidateAll set, and setViewModel stores the model without
 * requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import seldarel.ui.LeaderBoardEmptyMessage;

public class ContestDetailBinding extends ScreenBindingBase {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view besides the root needs an id lookup; mapBindings is asked for a single
   * slot.
   */
  @Nullable
  private static final SparseIntArray sViewIdMap = null;
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ContestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIdMap));
  }
  private ContestDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root layout, found by its tag, which is cleared once the view is stored.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // Returns true from construction until the first executeBindings, because dirtyFlags starts at
    // -1 and is reset to 0 only there.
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
    // Only variable id 1 is accepted; other ids return false.
    if (1 == variableId) {
        setViewModel((LeaderBoardEmptyMessage) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LeaderBoardEmptyMessage ViewModel) {
    this.model = ViewModel;
  }
}
