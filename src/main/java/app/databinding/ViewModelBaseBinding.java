/*
 * Abstract base with no views that only holds the AmountViewModel a subclass stores in viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.games.list.AmountViewModel;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

  protected AmountViewModel viewModel;

  protected ViewModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
