/*
 * Binds the upcoming-contest screen to an UpcomingContestViewModel and observes two LiveData
 * values: the contest itself and, from its current value, the duration until start. Dirty bits
 * drive executeBindings: 0x1 when the duration changes, 0x2 when the contest value changes, 0x4
 * when a new view model is set, and 0x8 on invalidateAll. Observer changes arrive through
 * onFieldChange, which sets the matching bit and returns true so a rebind is scheduled. Two
 * ClickHandler callbacks route taps on the close and join buttons to onClick, which calls the view
 * model read at click time.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.utils.ValueLiveData;
import app.view.binding.TextViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.view.ImageBindingsKt;
import ui.view.TextBindingsKt;
import cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestViewModel;
import cz.garrimex.hry.seldarel.model.items.UpcomingContest;

import java.time.Duration;

public class UpcomingContestBinding extends UpcomingContestBaseBinding implements ClickHandler.ClickCallback  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(R.id.contestEndGuideline, 9);
    sViewIdMap.put(R.id.contestStartGuideline, 10);
    sViewIdMap.put(R.id.contestTimerGroup, 11);
    sViewIdMap.put(R.id.contestDetail, 12);
    sViewIdMap.put(R.id.contestPosition, 13);
    sViewIdMap.put(R.id.contestRecycler, 14);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback1;

  private long dirtyFlags = -1L;

  public UpcomingContestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewIdMap));
  }
  private UpcomingContestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two observed-field slots: 0 for the duration LiveData and 1 for the contest
    // LiveData, matching updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        );
    this.closeButton.setTag(null);
    this.joinButton.setTag(null);
    this.logoImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.prizeView.setTag(null);
    this.timeView.setTag(null);
    this.dateView.setTag(null);
    this.placeView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    // Source id 1 belongs to the close button and 2 to the join button; onClick switches on these
    // ids.
    mCallback2 = new ClickHandler(this, 2);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a LiveData change that arrives while binding
    // sets bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestViewModel contest = this.contest;
    Duration java8DateTimeDurationContestEmptyNull = null;
    androidx.lifecycle.LiveData<UpcomingContest> contestContestInt0 = null;
    UpcomingContest contestContest = null;
    java.lang.String contestTitleEmptyString = null;
    int contestContestPosition = 0;
    java.math.BigDecimal contestPrizePoolBigDecimalEmpty = null;
    androidx.lifecycle.LiveData<Duration> contestDurationToStartInt1 = null;
    java.lang.String placeViewTransitionName = null;
    java.lang.String logoImageTransitionName = null;
    java.lang.String statusViewTransitionName = null;
    java.lang.String prizeViewTransitionName = null;
    java.lang.String timeViewTransitionName = null;
    java.lang.String dateViewTransitionName = null;

    // Any set bit requires re-reading the LiveData chain, because the duration LiveData is taken
    // from the current contest value.
    if ((dirtyFlags & 0xfL) != 0) {



        if (contest != null) {
            // read contest.contest
            contestContestInt0 = contest.getContest();
        }
        // Points slot 1 at the current contest LiveData, replacing any earlier observer. With a
        // null view model, null is passed and slot 1 stops observing.
        updateLiveDataRegistration(1, contestContestInt0);


        if (contestContestInt0 != null) {
            // read contest.contest.getValue()
            contestContest = contestContestInt0.getValue();
        }


        // Mask 0xe excludes pure duration ticks: a pass with only 0x1 set leaves the title, prize,
        // badge and transition names untouched.
        if ((dirtyFlags & 0xeL) != 0) {



                // With no contest value, the position stays 0 and the title and prize stay null,
                // so the views are bound with those defaults.
                if (contestContest != null) {
                    // read contest.contest.getValue().title
                    contestTitleEmptyString = contestContest.getTitle();
                    // read contest.contest.getValue().position
                    contestContestPosition = contestContest.getPosition();
                    // read contest.contest.getValue().prizePool
                    contestPrizePoolBigDecimalEmpty = contestContest.getPrizePool();
                }


            // Each transition name is a format string filled with the position, so the names
            // differ per position. Position 3 formats every resource with 3, and a missing contest
            // formats them with 0.
            placeViewTransitionName = this.placeView.getResources().getString(R.string.placeTransitionName, contestContestPosition);
            statusViewTransitionName = this.statusView.getResources().getString(R.string.statusTransitionName, contestContestPosition);
            prizeViewTransitionName = this.prizeView.getResources().getString(R.string.prizeTransitionName, contestContestPosition);
            timeViewTransitionName = this.timeView.getResources().getString(R.string.timeTransitionName, contestContestPosition);
            logoImageTransitionName = this.logoImage.getResources().getString(R.string.logoTransitionName, contestContestPosition);
            dateViewTransitionName = this.dateView.getResources().getString(R.string.dateTransitionName, contestContestPosition);
        }
        // The duration LiveData belongs to the contest value, so it is fetched again whenever the
        // contest value is re-read.
        if (contestContest != null) {
            // read contest.contest.getValue().durationToStart
            contestDurationToStartInt1 = contestContest.getDurationToStart();
        }
        // Slot 0 follows the duration LiveData of the current value, so when the contest value
        // changes, the observer moves to the new value's LiveData.
        updateLiveDataRegistration(0, contestDurationToStartInt1);


        if (contestDurationToStartInt1 != null) {
            // read contest.contest.getValue().durationToStart.getValue()
            java8DateTimeDurationContestEmptyNull = contestDurationToStartInt1.getValue();
        }
    }
    // Listeners are attached only on invalidateAll (bit 0x8), which the constructor triggers. They
    // never need rebinding, because onClick reads contest at click time.
    if ((dirtyFlags & 0x8L) != 0) {

      this.closeButton.setOnClickListener(mCallback1);
      this.joinButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // setTransitionName exists only from API level 21.
        if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
          this.logoImage.setTransitionName(logoImageTransitionName);
          this.prizeView.setTransitionName(prizeViewTransitionName);
          this.timeView.setTransitionName(timeViewTransitionName);
          this.dateView.setTransitionName(dateViewTransitionName);
          this.placeView.setTransitionName(placeViewTransitionName);
          this.statusView.setTransitionName(statusViewTransitionName);
        }
      // The badge, prize text and status title use the same values as the transition names, so
      // they also change only under mask 0xe.
      ImageBindingsKt.setPrimaryBadge(this.logoImage, contestContestPosition);
      TextViewBindings.setPriceText(this.prizeView, contestPrizePoolBigDecimalEmpty);
      TextViewBindingAdapter.setText(this.statusView, contestTitleEmptyString);
    }
    // Runs on every pass, including duration ticks. The duration is null when the view model, the
    // contest value or the duration value is missing.
    if ((dirtyFlags & 0xfL) != 0) {

      TextBindingsKt.setElapsedTime(this.dateView, java8DateTimeDurationContestEmptyNull, this.dateView.getResources().getString(R.string.elapsedTimeText));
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
        // Setting only 0x8 still gives a full pass, because 0x8 falls inside each of the masks
        // 0xf, 0xe and 0x8 (for example, 0x8 & 0xe = 0x8).
        this.dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Only fieldId 0 counts as a change of the contest value. It sets 0x2 and returns true to
   * schedule a rebind; other field ids are ignored.
   */
  private boolean onChangeContestContest(androidx.lifecycle.MutableLiveData<UpcomingContest> contestContestInt0, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern for the duration LiveData, but it sets 0x1, so executeBindings refreshes only the
   * elapsed-time text.
   */
  private boolean onChangeContestDurationToStart(ValueLiveData<Duration> contestDurationToStartInt1, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id tells which slot fired: 0 is the duration and 1 the contest, as
    // registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeContestDurationToStart((ValueLiveData<Duration>) object, fieldId);
      case 1 :
        return onChangeContestContest((androidx.lifecycle.MutableLiveData<UpcomingContest>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; other ids return false.
    if (2 == variableId) {
        setViewModel((UpcomingContestViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UpcomingContestViewModel ViewModel) {
    this.contest = ViewModel;
    synchronized (this) {
        // Bit 0x4 falls inside masks 0xf and 0xe, so a new view model re-reads the contest chain
        // and refreshes every model-driven view, but the listeners are not reattached.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Source id 1 (close button) requests navigating back, and source id 2 (join button) requests
    // opening the rules. Each case reads contest once into a local and does nothing when it is
    // null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        UpcomingContestViewModel viewModel = contest;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.requestNavigateBack();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        UpcomingContestViewModel viewModel = contest;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.requestOpenRules();
        }
        break;
      }
    }
  }
}
