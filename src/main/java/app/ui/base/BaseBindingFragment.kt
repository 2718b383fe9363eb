/*
 * Fragment base that inflates a data-binding layout, binds a ViewModel scoped to this fragment and
 * holds the binding only while the fragment's view exists. onCreateView sets the binding and
 * onDestroyView clears it, because the fragment instance outlives its view and would otherwise
 * keep the destroyed hierarchy reachable.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.rx.RxViewModel
import kotlin.reflect.KClass
import resources.BR

abstract class BaseBindingFragment<B: ViewDataBinding, VM: RxViewModel>(
    @LayoutRes val layoutId: Int,
    viewModelClass: KClass<VM>
) : Fragment() {

    /**
     * ViewModel scoped to this fragment, created on the first viewModel read.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private var _binding: B? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView; check hasBinding or
     * read bindingOrNull in those windows.
     */
    protected val binding: B get() = _binding!!
    protected var bindingOrNull: B?
        get() = _binding
        set(value) {
            _binding = value
        }
    protected val hasBinding: Boolean get() = _binding != null

    protected open fun getVariableId() : Int = BR.viewModel

    protected open val viewModel: VM get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<B>(inflater,layoutId, container, false)
            ?.apply {
                lifecycleOwner = viewLifecycleOwner
            }
        // If inflation returned null, no variable is set and onCreateView returns null, leaving
        // the fragment without a view.
        _binding?.setVariable(getVariableId(), viewModel)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
