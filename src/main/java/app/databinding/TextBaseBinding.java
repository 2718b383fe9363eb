/*
 * Base for bindings that hold a LeaderBoardDividerItem in the bindable infoModel field and expose
 * the text view passed in by the subclass as infoText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import seldarel.ui.LeaderBoardDividerItem;

public abstract class TextBaseBinding extends ViewDataBinding {

    @Bindable
    protected LeaderBoardDividerItem infoModel;
    @NonNull
    public final TextView infoText;

    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
    }
}
