/*
 * Base for the upcoming contest card binding: it stores the join button, the card, the icon and
 * five text views as public fields and holds the UpcomingContest that the subclass binds.
 * Constructor arguments are assigned in parameter order: button, card and icon, then the title,
 * prize pool, countdown, position and time-left texts. The five text views share one type, so a
 * positional caller that swaps two of them still compiles and binds into the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.seldarel.model.items.UpcomingContest;

public abstract class UpcomingContestBindingBase extends androidx.databinding.ViewDataBinding {

    protected UpcomingContestBindingBase(Object obj, View view, int localFieldCount, MaterialButton materialButton, MaterialCardView materialCardView, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        super(obj, view, localFieldCount);
        this.joinButton = materialButton;
        this.contestCard = materialCardView;
        this.contestIcon = imageView;
        this.titleText = materialTextView;
        this.prizePoolText = materialTextView2;
        this.countdownText = materialTextView3;
        this.positionText = materialTextView4;
        this.timeLeftText = materialTextView5;
    }

    /**
     * Assigned by the subclass's setContest and read by its executeBindings.
     */
    protected UpcomingContest contest;

    public final MaterialButton joinButton;

    public final MaterialCardView contestCard;

    public final ImageView contestIcon;

    public final MaterialTextView titleText;

    public final MaterialTextView prizePoolText;

    public final MaterialTextView countdownText;

    public final MaterialTextView positionText;

    public final MaterialTextView timeLeftText;
}
