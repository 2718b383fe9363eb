/*
 * Abstract base for a binding that exposes one BonusListButton view and keeps a protected
 * JackpotCarouselItem field; a concrete subclass supplies the view through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.seldarel.view.BonusListButton;

import app.jackpot2.JackpotCarouselItem;

public abstract class BonusListButtonBinding extends ViewDataBinding {

    public final BonusListButton bonusListButton;
    protected JackpotCarouselItem viewModel;

    protected BonusListButtonBinding(Object component, View view,
                                     int numFields,
                                     BonusListButton bonusListButton) {
        super(component, view, numFields);
        this.bonusListButton = bonusListButton;
    }
}
