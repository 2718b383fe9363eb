/*
 * Base for the consent screen binding: it holds the two buttons, the title, the progress bar, the
 * message view and the footer view as final fields, plus the ConsentViewModel that the subclass
 * stores and binds. The subclass constructor passes the views in after it has mapped the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.settings.consent.ConsentViewModel;

public abstract class AbstractConsentBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView titleView;
    public final ProgressBar progressBar;
    public final MaterialTextView messageView;
    public final MaterialTextView footerView;

    protected ConsentViewModel consent;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed slots;
     * ConsentBinding passes 1, for its loading LiveData.
     */
    protected AbstractConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , MaterialTextView titleView
        , ProgressBar progressBar
        , MaterialTextView messageView
        , MaterialTextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.footerView = footerView;
    }
}
