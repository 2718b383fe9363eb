/*
 * Declares the view references and model field for the report dialog. The subclass supplies each
 * view from its mapped array and reads or writes reportModel. The views are final and stored as
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.information.report.dialog.ErrorReportViewModel;

public abstract class ReportDialogBindingBase extends ViewDataBinding {

    /**
     * barrier, titleText and subtitleText are located by id only; ReportDialogBinding binds no
     * values to them.
     */
    public final Barrier barrier;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialCheckBox agreeCheckBox;
    public final ProgressBar progressBar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView amountText;
    public final MaterialTextView footerText;
    /**
     * Null until a subclass setter such as setReportModel assigns it; the subclass skips clicks
     * and inverse writes while it is null.
     */
    protected ErrorReportViewModel reportModel;

    protected ReportDialogBindingBase(Object component, View root, int localFieldCount
            , Barrier barrier
            , MaterialButton firstButton
            , MaterialButton secondButton
            , MaterialButton thirdButton
            , MaterialCheckBox agreeCheckBox
            , ProgressBar progressBar
            , MaterialTextView titleText
            , MaterialTextView subtitleText
            , MaterialTextView amountText
            , MaterialTextView footerText
    ) {
        super(component, root, localFieldCount);
        this.barrier = barrier;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.agreeCheckBox = agreeCheckBox;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.footerText = footerText;
    }
}
