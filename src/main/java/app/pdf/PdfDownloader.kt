/*
 * Starts a download of a URL into one fixed cache file, pdfView.pdf, so each download overwrites
 * the previous one. execute() must be called on the main thread.
 */
package app.pdf

import android.content.Context
import app.pdf2.FileListener
import java.io.File

class PdfDownloader {

    companion object {

        private fun cacheFile(context: Context): File =
            File(context.cacheDir, "pdfView.pdf")

        fun download (context: Context, fileListener: FileListener, url: String) {
            DownloadTask(cacheFile(context), fileListener, url).execute()
        }
    }
}
