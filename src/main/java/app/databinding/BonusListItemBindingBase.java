/*
 * Base for the bonus list row binding: it stores the BonusListButton and ImageView handed in by
 * the subclass as public fields and holds the TopListOption that the subclass's setItem assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import cz.garrimex.hry.seldarel.view.BonusListButton;

import seldarel.ui.TopListOption;

public abstract class BonusListItemBindingBase extends androidx.databinding.ViewDataBinding {

    protected BonusListItemBindingBase(Object obj, View view, int localFieldCount, BonusListButton bonusListButton, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.bonusButton = bonusListButton;
        this.bonusIcon = imageView;
    }

    protected TopListOption bonusItem;

    public final BonusListButton bonusButton;

    public final ImageView bonusIcon;
}
