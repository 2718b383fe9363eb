/*
 * Abstract base binding for a single text view label, with a protected JackpotTitleItem slot for
 * subclasses to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LabelBinding2 extends androidx.databinding.ViewDataBinding {
    protected app.jackpot2.JackpotTitleItem mItem;
    @NonNull
    public final android.widget.TextView textView;
    protected LabelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
