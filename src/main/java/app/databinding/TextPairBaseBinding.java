/*
 * Abstract base that keeps a row's two text views and its parcelable model. The subclass maps the
 * views and passes the first text, then the second.
 */
package app.databinding;

import android.view.View;

public abstract class TextPairBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textview.MaterialTextView firstText;
    public final com.google.android.material.textview.MaterialTextView secondText;

    /**
     * Null until the subclass's setItem stores a model.
     */
    protected seldarel.ui.ParcelableItem mModel;

    protected TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView firstText,
        com.google.android.material.textview.MaterialTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
