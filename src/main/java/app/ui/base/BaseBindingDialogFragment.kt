/*
 * Dialog fragment that inflates a data-binding layout in onCreateView and binds to it a ViewModel
 * taken from this fragment's own store.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.rx.RxViewModel
import kotlin.reflect.KClass
import resources.BR

@Suppress("LeakingThis")
abstract class BaseBindingDialogFragment<B: ViewDataBinding, VM: RxViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {

    /**
     * Resolved lazily on the first viewModel read, from this dialog's own store, so it lives
     * as long as the dialog fragment.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    protected lateinit var binding: B

    protected open fun getVariableId() : Int = BR.viewModel

    protected open val viewModel: VM get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container supplies layout params while attachToParent is false, so the framework,
        // not this call, attaches the root.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // Binding expressions that observe LiveData then follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // If the layout declares no variable with this id, setVariable returns false and nothing
        // is bound.
        binding.setVariable(getVariableId(), viewModel)

        return binding.root
    }
}
