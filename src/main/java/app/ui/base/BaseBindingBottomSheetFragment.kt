package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import app.rx.RxViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KClass
import resources.BR

@Suppress("LeakingThis")
abstract class BaseBindingBottomSheetFragment<B: ViewDataBinding, VM: RxViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : BottomSheetDialogFragment() {

    /**
     * The lambdas defer reading the store and factory until the first viewModel read, so the
     * ViewModel is scoped to this fragment and must not be requested before it is attached.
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
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // Bound observables follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.setVariable(getVariableId(), viewModel)

        return binding.root
    }
}
