/*
 * Binds an UpcomingContest to a card row and keeps its countdown live. Setting the contest marks
 * bit 2, and executeBindings then registers an observer on the contest's durationToStart LiveData
 * in local field slot 0. Each new duration therefore reaches onFieldChange, sets bit 1 and
 * triggers another pass. A pass driven only by that bit refreshes just the countdown text. Contest
 * changes and invalidateAll also rewrite the icon badge, the prize pool, the title text and six
 * transition names built from the contest position.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.seldarel.model.items.UpcomingContest;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.ValueLiveData;
import app.view.binding.TextViewBindings;
import ui.view.TextBindingsKt;
import ui.view.ImageBindingsKt;

import java.time.Duration;

import java.math.BigDecimal;

public class UpcomingContestItemBinding extends UpcomingContestBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The card and the join button are found by id into slots 7 and 8; every other bound view is
     * found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    // bit 0: durationToStart changed, bit 1: contest changed, bit 2: invalidate all
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 1 is the contest; other ids return false.
        if (1 != variableId) {
            return false;
        }
        setContest((UpcomingContest) value);
        return true;
    }

    public void setContest(UpcomingContest upcomingContest) {
        this.contest = upcomingContest;
        synchronized (this) {
            // Bit value 2 is separate from the duration bit 1, so the next pass rebuilds
            // everything that depends on the contest.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 is accepted; returning true makes the base request a rebind, and that rebind
     * updates the countdown.
     */
    private boolean onChangeDurationToStart(ValueLiveData<Duration> valueLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeDurationToStart((ValueLiveData) object, fieldId);
        }
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.upcomingContestCard, 7);
        sViewsWithIds.put(R.id.upcomingContestButton, 8);
    }

    private UpcomingContestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for durationToStart.
        super(bindingComponent, view, 1, (MaterialButton) bindings[8], (MaterialCardView) bindings[7], (ImageView) bindings[1], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.contestIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.prizePoolText.setTag(null);
        this.countdownText.setTag(null);
        this.positionText.setTag(null);
        this.timeLeftText.setTag(null);
        setRootTag(view);
        // Sets bit 4, so the first pass binds every view and registers the LiveData.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String iconTransitionName;
        String titleTransitionName;
        String prizePoolTransitionName;
        String countdownTransitionName;
        String positionTransitionName;
        String timeLeftTransitionName;
        String title;
        BigDecimal bigDecimal;
        int position = 0;
        Duration duration;
        androidx.lifecycle.LiveData durationToStart;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UpcomingContest upcomingContest = this.contest;
        // Mask 7 takes every bit, so a duration-only change (flags 1) still re-reads the LiveData
        // value here.
        if ((7 & dirtyFlags) != 0) {
            if (upcomingContest != null) {
                durationToStart = upcomingContest.getDurationToStart();
            } else {
                durationToStart = null;
            }
            // Registering on each pass moves the observer to the current contest's LiveData; with
            // a null contest the slot is cleared and the duration becomes null.
            updateLiveDataRegistration(0, durationToStart);
            if (durationToStart != null) {
                duration = (Duration) durationToStart.getValue();
            } else {
                duration = null;
            }
            // Example: flags 1 skips this block, so the values below stay null, but they are not
            // applied because the mask-6 block further down is skipped too.
            if ((dirtyFlags & 6) != 0) {
                if (upcomingContest != null) {
                    bigDecimal = upcomingContest.getPrizePool();
                    title = upcomingContest.getTitle();
                    position = upcomingContest.getPosition();
                } else {
                    bigDecimal = null;
                    title = null;
                    position = 0;
                }
                // One argument array holding the position formats all six transition-name strings,
                // so every transition name in a row carries the same position.
                Object[] formatArgs = new Object[1];
                formatArgs[0] = Integer.valueOf(position);
                titleTransitionName = this.titleText.getResources().getString(R.string.titleTransition, formatArgs);
                prizePoolTransitionName = this.prizePoolText.getResources().getString(R.string.prizePoolTransition, formatArgs);
                positionTransitionName = this.positionText.getResources().getString(R.string.positionTransition, formatArgs);
                iconTransitionName = this.contestIcon.getResources().getString(R.string.contestIconTransition, formatArgs);
                countdownTransitionName = this.countdownText.getResources().getString(R.string.countdownTransition, formatArgs);
                timeLeftTransitionName = this.timeLeftText.getResources().getString(R.string.timeLeftTransition, formatArgs);
            } else {
                title = null;
                prizePoolTransitionName = null;
                iconTransitionName = null;
                positionTransitionName = null;
                timeLeftTransitionName = null;
                bigDecimal = null;
                countdownTransitionName = null;
                titleTransitionName = null;
            }
        } else {
            title = null;
            prizePoolTransitionName = null;
            duration = null;
            iconTransitionName = null;
            positionTransitionName = null;
            timeLeftTransitionName = null;
            bigDecimal = null;
            countdownTransitionName = null;
            titleTransitionName = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // View.setTransitionName exists only from API 21, so older devices skip the names but
            // still get the badge and the texts.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.contestIcon.setTransitionName(iconTransitionName);
                this.titleText.setTransitionName(titleTransitionName);
                this.prizePoolText.setTransitionName(prizePoolTransitionName);
                this.countdownText.setTransitionName(countdownTransitionName);
                this.positionText.setTransitionName(positionTransitionName);
                this.timeLeftText.setTransitionName(timeLeftTransitionName);
            }
            ImageBindingsKt.setPrimaryBadge(this.contestIcon, position);
            TextViewBindings.setPriceText(this.prizePoolText, bigDecimal);
            // The time-left view receives the contest title.
            TextViewBindingAdapter.setText(this.timeLeftText, title);
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs for any bit, so the countdown refreshes on duration updates and on contest
            // changes; the format string is read from resources on each pass.
            TextBindingsKt.setElapsedTime(this.countdownText, duration, this.countdownText.getResources().getString(R.string.countdownFormat));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 4 is the invalidate-all bit; masks 6 and 7 both include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public UpcomingContestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root at 0, tagged views 1 to 6, and the card and button found by id at 7
        // and 8.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
}
