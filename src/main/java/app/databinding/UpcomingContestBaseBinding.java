/*
 * Holds every view of the upcoming-contest screen, along with the UpcomingContestViewModel a
 * subclass stores in contest. The views are close and join buttons, a timer Group, two Guidelines,
 * a logo, a RecyclerView and seven text views. The constructor only assigns what it is given, and
 * the fields are final, so the set of views is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestViewModel;

public abstract class UpcomingContestBaseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Group timerGroup;

  @NonNull
  public final ImageView logoImage;

  /**
   * The only view declared nullable, so code holding just this base type should null-check it.
   */
  @Nullable
  public final MaterialButton joinButton;

  @NonNull
  public final MaterialTextView dateView;

  @NonNull
  public final MaterialTextView detailView;

  @NonNull
  public final MaterialTextView placeView;

  @NonNull
  public final MaterialTextView positionView;

  @NonNull
  public final MaterialTextView prizeView;

  @NonNull
  public final MaterialTextView statusView;

  @NonNull
  public final MaterialTextView timeView;

  /**
   * The subclass reads this both when binding and on each click, and its setter is what triggers a
   * rebind.
   */
  protected UpcomingContestViewModel contest;

  /**
   * Parameter order differs from field order. Seven parameters share the MaterialTextView type, so
   * passing them out of order still compiles but fills the wrong fields.
   */
  protected UpcomingContestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageButton closeButton, MaterialButton joinButton, @NonNull Group timerGroup,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView logoImage, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView prizeView, @NonNull MaterialTextView timeView,
      @NonNull MaterialTextView dateView, @NonNull MaterialTextView placeView,
      @NonNull MaterialTextView statusView, @NonNull MaterialTextView positionView,
      @NonNull MaterialTextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.joinButton = joinButton;
    this.timerGroup = timerGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.prizeView = prizeView;
    this.timeView = timeView;
    this.dateView = dateView;
    this.placeView = placeView;
    this.statusView = statusView;
    this.positionView = positionView;
    this.detailView = detailView;
  }
}
