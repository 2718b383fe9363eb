/*
 * Abstract binding base for a layout with a single AppCompatImageView icon. It holds a bindable
 * UserMessageItem with no getter, so the item is reachable only from subclasses or this package.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.item.UserMessageItem;

public abstract class IconBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @Bindable
    protected UserMessageItem viewModel;

    protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
