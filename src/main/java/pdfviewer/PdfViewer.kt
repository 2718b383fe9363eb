package pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdf.PdfDownloader
import app.pdf2.ErrorListener
import app.pdf2.FileListener
import app.pdf2.PageAdapter
import app.pdf2.RenderListener
import app.pdf3.PdfPageAdapter
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Shows the PDF at a URL page by page in the given container: the file is downloaded with
 * PdfDownloader, opened with the platform's PdfRenderer and listed vertically, each page rendered
 * at the container's width when its row is bound. A failed download goes to onError, a file that
 * cannot be opened to onIoError, any other failure to onFailure.
 */
class PdfViewer private constructor(
    private val container: ViewGroup,
    private val errorListener: ErrorListener?,
) {

    class Builder(private val container: View) {
        private var errorListener: ErrorListener? = null

        fun setErrorListener(errorListener: ErrorListener) = apply { this.errorListener = errorListener }

        fun build() = PdfViewer(container as ViewGroup, errorListener)
    }

    fun load(url: String) {
        PdfDownloader.download(container.context, object : FileListener {
            override fun onFileReady(file: File) {
                container.post { show(file) }
            }

            override fun onError(e: Exception) {
                container.post { errorListener?.onError(e) }
            }
        }, url)
    }

    private fun show(file: File) {
        try {
            val pages = RendererPages(file)
            val list = RecyclerView(container.context)
            list.layoutManager = LinearLayoutManager(container.context)
            list.adapter = PdfPageAdapter(container.context).apply { setRenderer(pages, container.width) }
            container.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The list leaves the window with the screen's view, and the document goes with it.
            list.doOnDetach { pages.close() }
        } catch (e: IOException) {
            errorListener?.onIoError(e)
        } catch (e: Exception) {
            errorListener?.onFailure(e)
        }
    }

    /**
     * The document's pages for the page adapter: rendered one at a time on a worker thread (the
     * renderer allows one open page) and kept once rendered.
     */
    private class RendererPages(file: File) : PageAdapter {
        private val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        private val worker = Executors.newSingleThreadExecutor()
        private val bitmaps = HashMap<Int, Bitmap>()
        private var width = 0

        override val pageCount: Int = renderer.pageCount

        /** The size of the pages shown at the given width, in the first page's proportions. */
        override fun getPageSize(pageWidth: Int): Size {
            width = pageWidth
            if (pageCount == 0) return Size(pageWidth, pageWidth)
            val page = renderer.openPage(0)
            val height = pageWidth * page.height / maxOf(page.width, 1)
            page.close()
            return Size(pageWidth, height)
        }

        override fun bindPage(item: RenderListener, position: Int) {
            bitmaps[position]?.let { return item.onPageRendered(it, position) }
            worker.execute {
                if (!item.hasPage(position)) return@execute
                val page = renderer.openPage(position)
                val pageWidth = if (width > 0) width else page.width
                val bitmap = Bitmap.createBitmap(pageWidth, maxOf(pageWidth * page.height / maxOf(page.width, 1), 1), Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                item.onPageRendered(bitmap, position)
            }
        }

        override fun putBitmap(position: Int, bitmap: Bitmap) {
            bitmaps[position] = bitmap
        }

        /** Closes the renderer, and with it the file, after the pages already queued, and ends the worker. */
        fun close() {
            worker.execute { renderer.close() }
            worker.shutdown()
        }
    }
}
