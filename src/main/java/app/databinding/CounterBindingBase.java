/*
 * Base for the counter binding; it only holds the CalverioPointsItem that the subclass's setter
 * assigns.
 */
package app.databinding;

import android.view.View;

import app.games.list.CalverioPointsItem;

public abstract class CounterBindingBase extends androidx.databinding.ViewDataBinding {

    protected CounterBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    protected CalverioPointsItem counter;
}
