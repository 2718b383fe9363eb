/*
 * Shows a contest summary on a card: the title gets the current points, the subtitle the prize
 * pool, the label the ranking or an unavailable message, and the footer the title as HTML. Two
 * badge images show the position, and the second button gets a text and icon chosen by the
 * expanded state. A status view shows the time to the end, read from a LiveData that the binding
 * observes as local field 0. setSummary sets bit 2, a duration change sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 4; executeBindings takes and clears these bits under
 * the lock and rewrites only the views whose inputs changed.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.ValueLiveData;
import app.view.binding.ImageBindings;
import app.view.binding.TextViewBindings;
import seldarel.ui.ContestHeader;
import java.time.Duration;
import androidx.appcompat.content.res.AppCompatResources;
import ui.view.ImageBindingsKt;
import ui.view.TextBindingsKt;

import java.math.BigDecimal;

public class BetSummaryBinding extends ContestCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The ids listed here fill slots 10 to 16 of the 17-slot bindings array; slots 0 to 9 hold
        // the views this class binds.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cardView, 10);
        VIEWS_WITH_IDS.put(R.id.firstGuideline, 11);
        VIEWS_WITH_IDS.put(R.id.firstLabel, 12);
        VIEWS_WITH_IDS.put(R.id.secondLabel, 13);
        VIEWS_WITH_IDS.put(R.id.barrier, 14);
        VIEWS_WITH_IDS.put(R.id.secondGuideline, 15);
        VIEWS_WITH_IDS.put(R.id.firstButton, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    private final ImageView leftBadgeView;
    private long dirtyFlags;

    public BetSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private BetSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot, used for the duration LiveData.
        super(bindingComponent, root, 1, (Barrier) bindings[14], (MaterialButton) bindings[16], (MaterialButton) bindings[9], (Guideline) bindings[11], (Guideline) bindings[15], (MaterialCardView) bindings[10], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[6], (MaterialTextView) bindings[8], (MaterialTextView) bindings[13], (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MaterialTextView) bindings[12], (MaterialTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.secondButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftBadgeView = (ImageView) bindings[1];
        this.leftBadgeView.setTag(null);
        this.badgeView = (ImageView) bindings[2];
        this.badgeView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.statusView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setSummary((ContestHeader) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The summary goes into the inherited viewModel field, and bit 2 marks every summary-driven
     * view for rewrite.
     */
    public void setSummary(@Nullable ContestHeader summary) {
        this.viewModel = summary;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 1: elapsed time changed, 2: summary changed, 4: full rebind.
        ContestHeader summary = this.viewModel;
        String str = null;
        Integer count;
        String description;
        boolean hasCount;
        String secondButtonText;
        Drawable leftBadgeDrawable;
        Duration duration;
        BigDecimal points;
        BigDecimal price;
        boolean expanded;
        int badge;
        if ((dirtyFlags & 7) != 0) {
            // Mask 6 is true for a new summary or a full rebind, and only then are the summary
            // fields read; a null summary falls back to nulls, false and position 0.
            long summaryDirty = dirtyFlags & 6;
            if (summaryDirty != 0) {
                if (summary != null) {
                    count = summary.getCurrentRanking();
                    description = summary.getTitle();
                    points = summary.getCurrentPoints();
                    price = summary.getPrizePool();
                    expanded = summary.isExpanded();
                    badge = summary.getPosition();
                } else {
                    count = null;
                    description = null;
                    points = null;
                    price = null;
                    expanded = false;
                    badge = 0;
                }
                if (summaryDirty != 0) {
                    if (expanded) {
                        dirtyFlags |= 80;
                    } else {
                        dirtyFlags |= 40;
                    }
                }
                hasCount = count != null;
                // The button text and the left badge drawable both follow the expanded state, so a
                // new summary swaps them together.
                secondButtonText = this.secondButton.getResources().getString(expanded ? R.string.secondButtonExpanded : R.string.secondButtonCollapsed);
                leftBadgeDrawable = expanded ? AppCompatResources.getDrawable(this.leftBadgeView.getContext(), R.drawable.badgeExpanded) : AppCompatResources.getDrawable(this.leftBadgeView.getContext(), R.drawable.badgeCollapsed);
                // Bit 256 means a ranking exists and the formatted count is needed, and 128 means
                // it does not. For example, a ranking of 3 sets 256, so countText below becomes
                // the countFormat string with 3, while a null ranking sets 128 and the label shows
                // countUnavailable.
                if ((dirtyFlags & 6) != 0) {
                    if (hasCount) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                // Only the duration changed (bit 1): these summary values are placeholders, and
                // the summary-driven views are skipped below.
                leftBadgeDrawable = null;
                secondButtonText = null;
                count = null;
                description = null;
                points = null;
                price = null;
                hasCount = false;
                expanded = false;
                badge = 0;
            }
            LiveData elapsedTime;
            // The LiveData is registered again on every pass under mask 7. A new summary therefore
            // moves observation to its own duration source, and a null summary leaves nothing
            // observed in slot 0.
            if (summary != null) {
                elapsedTime = summary.getDurationToEnd();
            } else {
                elapsedTime = null;
            }
            updateLiveDataRegistration(0, elapsedTime);
            duration = elapsedTime != null ? (Duration) elapsedTime.getValue() : null;
        } else {
            leftBadgeDrawable = null;
            duration = null;
            secondButtonText = null;
            points = null;
            count = null;
            description = null;
            price = null;
            hasCount = false;
            expanded = false;
            badge = 0;
        }
        // Formatting runs only when bit 256 was set in this pass, so countFormat never receives a
        // null ranking.
        String countText = (dirtyFlags & 256) != 0 ? this.labelView.getResources().getString(R.string.countFormat, count) : null;
        long summaryChanged = dirtyFlags & 6;
        // When no summary bit is set, str (null) is chosen, but the label is then not written at
        // all.
        String labelText = summaryChanged != 0 ? (!hasCount ? this.labelView.getResources().getString(R.string.countUnavailable) : countText) : str;
        // Every view except the status view depends only on the summary, so a duration change
        // alone leaves them untouched.
        if (summaryChanged != 0) {
            TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
            ImageBindings.setExpandIcon(this.secondButton, expanded);
            ImageBindingsKt.setSecondaryBadge(this.iconView, badge);
            ImageViewBindingAdapter.setImageDrawable(this.leftBadgeView, leftBadgeDrawable);
            ImageBindingsKt.setPrimaryBadge(this.badgeView, badge);
            TextBindingsKt.setPointsText(this.titleView, points, this.titleView.getResources().getString(R.string.pointsTemplate));
            TextViewBindings.setPriceText(this.subtitleView, price);
            TextViewBindingAdapter.setText(this.labelView, labelText);
            TextViewBindings.setHtmlText(this.footerView, description, false);
        }
        // The status view is rewritten on any of the three bits; for example, dirtyFlags 1 after a
        // duration change updates only this text.
        if ((dirtyFlags & 7) != 0) {
            TextBindingsKt.setElapsedTime(this.statusView, duration, this.statusView.getResources().getString(R.string.elapsedTimeTemplate));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because masks 6 and 7 both include it, so the next pass
            // rewrites every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onDurationChanged(ValueLiveData<Duration> sender, int fieldId) {
        // Field id 0 stands for a change of the whole LiveData value. Returning true makes the
        // base class schedule a rebind, and bit 1 limits that pass to the status view.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and is registered in executeBindings; any other slot
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onDurationChanged((ValueLiveData) object, fieldId);
            default:
                return false;
        }
    }
}
