/*
 * Hosts a data-binding layout inside a Material alert dialog, with a ViewModel scoped to this
 * fragment. onCreateDialog inflates the binding and binds the ViewModel. onCreateView runs after
 * it, sets the binding's lifecycle owner and returns the same root. Subclasses can override the
 * bound variable id and the dialog theme, and can widen the window once the dialog exists.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.rx.RxViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.reflect.KClass
import resources.BR

@Suppress("LeakingThis")
abstract class BaseBindingAlertDialogFragment<B : ViewDataBinding, VM : RxViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {

    private val viewModelLazy = ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    protected lateinit var binding: B
    protected open var themeResId: Int = 0

    protected open fun getVariableId(): Int = BR.viewModel

    protected open val viewModel: VM get() = viewModelLazy.value

    /**
     * With false the dialog spans the window's width instead of keeping the alert dialog's side
     * margins.
     */
    protected fun setMarginHorizontal(value: Boolean) {
        // Before onCreateDialog has run, dialog is null and the call does nothing; passing true
        // never undoes an earlier full-width layout.
        if (!value) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // The binding is already inflated in onCreateDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog, not a fragment container, receives the
        // root through setView below.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)

        // This read is usually the first viewModel access, so the ViewModel is created here; the
        // fragment is already attached by this point.
        binding.setVariable(getVariableId(), viewModel)

        return MaterialAlertDialogBuilder(requireContext(), themeResId)
            .setView(binding.root)
            .create()
    }
}
