/*
 * Abstract binding base with no view fields, only the summary model that SummaryBinding stores
 * through setItem.
 */
package app.databinding;

import android.view.View;

public abstract class SummaryBaseBinding extends androidx.databinding.ViewDataBinding {

    protected app.models.SummaryModel mModel;

    protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
