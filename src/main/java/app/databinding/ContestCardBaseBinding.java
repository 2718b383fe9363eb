/*
 * Holds the views of a contest card, plus the ContestHeader model a subclass stores: a
 * MaterialCardView with an icon, seven text views, two optional buttons, and the Barrier and
 * Guidelines that position them. The constructor only assigns the views a subclass has located.
 * All fields are final, so a card binding never swaps its views after creation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import seldarel.ui.ContestHeader;

public abstract class ContestCardBaseBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Declared nullable, unlike the other views, so code using this binding must check it before
   * use; secondButton is the same.
   */
  @Nullable
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialTextView labelView;

  @NonNull
  public final MaterialTextView subtitleView;

  @Nullable
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView valueView;

  @NonNull
  public final MaterialTextView detailView;

  @NonNull
  public final MaterialTextView footerView;

  @NonNull
  public final MaterialTextView statusView;

  /**
   * Set by subclasses; this class never reads it.
   */
  protected ContestHeader viewModel;

  /**
   * Parameters come in a different order from the field declarations. Seven of them share the
   * MaterialTextView type, so a subclass that passes them in the wrong position still compiles but
   * fills the wrong fields.
   */
  protected ContestCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Barrier barrier, MaterialButton firstButton, MaterialButton secondButton,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView iconView,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView,
      @NonNull MaterialTextView valueView, @NonNull MaterialTextView labelView,
      @NonNull MaterialTextView statusView, @NonNull MaterialTextView detailView,
      @NonNull MaterialTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.footerView = footerView;
  }
}
