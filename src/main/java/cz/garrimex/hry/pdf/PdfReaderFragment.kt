package cz.garrimex.hry.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base2.ResourceIds2
import app.base2.StringIds
import app.databinding.PdfViewBinding
import extensions.ensureDestinationPopped
import extensions.observeEvent
import extensions.showErrorSnackbarRes
import navigation.ArgsLazy
import app.pdf2.ErrorListener
import pdfviewer.PdfViewer
import java.io.IOException

class PdfReaderFragment : PdfReaderFragmentBase<PdfViewBinding, PdfReaderViewModel>(
    titleResId = StringIds.pdfReader,
    viewModelClass = PdfReaderViewModel::class) {

    /**
     * Arguments are required: reading args on a fragment created without them throws instead of
     * loading nothing.
     */
    private val args: PdfReaderArgs by ArgsLazy(PdfReaderArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Every failure kind from the viewer goes to the same view model error, so one observer
     * handles them all.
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
        // The URL is posted once the fragment is created, before any view exists. The observer set
        // up in onViewCreated then starts the load.
        viewModel.postUrl(args.url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            layoutId, container, false
        )
        // Ties data-bound values to the view's lifecycle, which ends before the fragment's own.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setVariable(variableId, viewModel)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent(viewModel.urlLiveData) {
            // The viewer loads args.url rather than the event value, and both come from the same
            // argument.
            PdfViewer.Builder(requireBinding().root)
                .setErrorListener(ErrorCallback(this))
                .build()
                .load(args.url)
        }
        // A failed load shows a snackbar and pops this destination, so the user is not left on an
        // empty reader.
        observeEvent(viewModel.errorLiveData) {
            showErrorSnackbarRes(ResourceIds2.pdfError)
            findNavController().ensureDestinationPopped()
        }
    }
}
