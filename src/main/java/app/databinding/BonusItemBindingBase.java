/*
 * Base for the banner item binding: it holds the icon and the title and subtitle text views in the
 * order the subclass passes them, plus the Banner2 that setItem stores and executeBindings reads.
 * setItem is abstract, so callers can set the item through this type without knowing the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import app.games.list.Banner2;

public abstract class BonusItemBindingBase extends androidx.databinding.ViewDataBinding {

    protected BonusItemBindingBase(Object obj, View view, int localFieldCount, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, localFieldCount);
        this.iconView = imageView;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
    }

    protected Banner2 bonusItem;

    public final ImageView iconView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public abstract void setItem(Banner2 banner);
}
