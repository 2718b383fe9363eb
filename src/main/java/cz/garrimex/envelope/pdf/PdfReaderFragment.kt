/*
 * Opens a PDF from the URL passed in navigation arguments inside an empty container view. Any IO,
 * network or server failure reported by the download listener shows a toast and leaves the screen.
 */
package cz.garrimex.envelope.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import download.DinoDownload
import downloadlistener.DinoDownloadFragmentListenerAdapter
import extensions.navigateBack
import extensions.showToast
import java.io.IOException
import pdfreader.PdfReaderArgs
import res.R

class PdfReaderFragment : Fragment() {
    private val args: PdfReaderArgs by navArgs()

    /**
     * The blank FrameLayout is only a host, and onViewCreated passes it to the downloader.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext())

    /**
     * The toast is shown before navigating back, so the message stays visible after the screen
     * closes.
     */
    fun showErrorAndClose() {
        showToast(R.string.pdf_error)
        findNavController().navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load starts on every onViewCreated call, so a recreated view downloads the file
        // again. All three failure callbacks share showErrorAndClose, so every error leads to the
        // same exit.
        DinoDownload.Builder(view)
            .setListener(
                object : DinoDownloadFragmentListenerAdapter() {
                    override fun onIOException(e: IOException) = showErrorAndClose()
                    override fun onNetworkException(e: Exception) = showErrorAndClose()
                    override fun onServerException(e: Exception) = showErrorAndClose()
                }
            )
            .build()
            .load(args.pdfUrl)
    }
}
