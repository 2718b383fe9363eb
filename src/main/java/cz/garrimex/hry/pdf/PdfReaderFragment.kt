/*
 * Shows a PDF whose URL comes from the navigation arguments. onCreate hands the URL to the view
 * model, and once the view exists the URL event makes the fragment build a PdfViewer on the
 * binding's root and load the URL. Any viewer error goes through ErrorCallback to the view model,
 * and its error event shows a snackbar and pops this destination.
 */
package cz.garrimex.hry.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import cz.garrimex.hry.R
import app.databinding.PdfViewBinding
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.showErrorSnackbarRes
import app.pdf2.ErrorListener
import pdfviewer.PdfViewer
import java.io.IOException

class PdfReaderFragment : PdfReaderFragmentBase<PdfViewBinding, PdfReaderViewModel>(
    R.layout.fragment_pdf_reader,
    PdfReaderViewModel::class) {

    /**
     * Arguments are parsed lazily on first access, and a fragment created without arguments throws
     * here.
     */
    private val args: PdfReaderArgs by NavArgsLazy(PdfReaderArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * All three error kinds end in the same postError, so the single error observer handles each
     * of them.
     */
    private class ErrorCallback(private val fragment: PdfReaderFragment) : ErrorListener {

        override fun onError(e: Exception) {
            fragment.viewModel.postError(e)
        }
        override fun onIoError(e: IOException) {
            fragment.viewModel.postError(e)
        }
        override fun onFailure(e: Exception) {
            fragment.viewModel.postError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData keeps this value, so the observer added later in onViewCreated still receives
        // it.
        viewModel.postUrl(args.url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingOrNull = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            layoutId, container, false
        )
        // The view lifecycle owner lets layout bindings stop observing when the view is destroyed.
        bindingOrNull?.lifecycleOwner = viewLifecycleOwner
        bindingOrNull?.setVariable(getVariableId(), viewModel)
        return bindingOrNull?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent(viewModel.urlLiveData) {
            PdfViewer.Builder(binding.root)
                .setErrorListener(ErrorCallback(this))
                .build()
                .load(args.url)
        }
        observeEvent(viewModel.errorLiveData) {
            showErrorSnackbarRes(R.string.pdfError)
            findNavController().ensureDestinationPopped()
        }
    }
}
