/*
 * Base binding holding a single ProgressBar, fixed at construction, and an IdleItem field that
 * ProgressBinding's setter stores without binding it to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import seldarel.ui.IdleItem;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    protected IdleItem progressState;

    protected AbstractProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
