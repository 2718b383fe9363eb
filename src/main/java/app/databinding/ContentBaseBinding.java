/*
 * Base for bindings that carry a LeaderBoardHeader in the bindable contentModel field and pass
 * root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import seldarel.ui.LeaderBoardHeader;

public abstract class ContentBaseBinding extends ViewDataBinding {

    @Bindable
    protected LeaderBoardHeader contentModel;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
