/*
 * Abstract binding base with two AppCompatImageView references set once in the constructor and a
 * protected GameInfo model slot; it declares no setter for that model.
 */
package app.databinding;

import android.view.View;

import app.games.list.GameInfo;

public abstract class ImageActionsBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;

    protected GameInfo viewModel;

    protected ImageActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView firstIcon
            , androidx.appcompat.widget.AppCompatImageView secondIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }



}
