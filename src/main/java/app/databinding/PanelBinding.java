/*
 * Abstract binding base that passes its arguments to ViewDataBinding and holds a TypingItem model
 * for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.item.TypingItem;

public abstract class PanelBinding extends ViewDataBinding {
    protected PanelBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }

    protected TypingItem model;
}
