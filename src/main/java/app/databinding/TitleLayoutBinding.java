/*
 * Exposes the title TextView as a public field and holds the ValidForItem that
 * TitleBindingImpl2.setItem stores and its executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bonus2.ValidForItem;

public abstract class TitleLayoutBinding extends ViewDataBinding {

	public final TextView titleText;

	protected ValidForItem viewModel;

	protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}
}
