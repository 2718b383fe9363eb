package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.n_2;

import seldarel.ui.IdleItem;

/**
 * Base holding the progress bar and an IdleItem. The subclass stores the item but binds nothing
 * from it.
 */
public abstract class AbstractProgressBinding extends n_2 {

    public final ProgressBar progressBar;

    protected IdleItem progressState;

    protected AbstractProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
