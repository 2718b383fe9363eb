/*
 * Holds the action button, icon, name and description views of the favourites info screen,
 * together with the FavouriteInfoViewModel the subclass assigns to info. Constructor parameters
 * come in a different order from the fields, so subclasses must pass each view in the matching
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.games.favourites.info.FavouriteInfoViewModel;

public abstract class FavouriteInfoBaseBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * The subclass reads this at click time rather than copying it into any view.
   */
  protected FavouriteInfoViewModel info;

  protected FavouriteInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppCompatImageView iconView, TextView nameView,
      MaterialTextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.nameView = nameView;
    this.descriptionView = descriptionView;
  }
}
