/*
 * Holds the title and value text views of a two-text row, together with the ReportItem a subclass
 * stores in model. The constructor only assigns the views passed in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import reports2.ReportItem;

public abstract class TextPairBaseBinding2 extends ViewDataBinding {

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView valueView;

  protected ReportItem model;

  protected TextPairBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
