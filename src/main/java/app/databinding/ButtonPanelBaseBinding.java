/*
 * Holds the two buttons and the root ConstraintLayout of a two-button panel, plus the
 * FinishedContests model a subclass stores. Subclasses pass in views they have already located in
 * the inflated layout, and the view fields are final, so they stay fixed for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import seldarel.ui.FinishedContests;

public abstract class ButtonPanelBaseBinding extends ViewDataBinding {

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Assigned by the subclass setter and only read back through getViewModel in this class.
   */
  protected FinishedContests viewModel;

  protected ButtonPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rootLayout = rootLayout;
  }

  @Nullable
  public FinishedContests getViewModel() {
    return viewModel;
  }
}
