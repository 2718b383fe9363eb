/*
 * Base for the summary row binding: it keeps the root ConstraintLayout and two TextViews as public
 * fields, taking the title before the value in its constructor, and holds the BonusSummaryModel
 * that the subclass stores. Both text views share a type, so a call that swaps the arguments still
 * compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.list.BonusSummaryModel;

public abstract class BonusSummaryBindingBase extends androidx.databinding.ViewDataBinding {

    protected BonusSummaryBindingBase(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.summaryLayout = constraintLayout;
        this.summaryTitle = textView;
        this.summaryValue = textView2;
    }

    protected BonusSummaryModel summary;

    public final ConstraintLayout summaryLayout;

    public final TextView summaryTitle;

    public final TextView summaryValue;
}
