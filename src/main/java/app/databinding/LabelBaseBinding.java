/*
 * Base for bindings that show a LabelModel, held in the bindable labelModel field, through the
 * labelText view that the subclass picks from its bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.games.list.LabelModel;

public abstract class LabelBaseBinding extends ViewDataBinding {

    @Bindable
    protected LabelModel labelModel;
    @NonNull
    public final MaterialTextView labelText;

    protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
