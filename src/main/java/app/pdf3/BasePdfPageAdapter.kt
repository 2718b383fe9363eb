/*
 * Base RecyclerView adapter whose item count and page size come from a PageAdapter given to
 * setRenderer; subclasses create the view holders.
 */
package app.pdf3

import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import app.pdf2.PageAdapter

abstract class BasePdfPageAdapter<T : BasePdfPageViewHolder>() : RecyclerView.Adapter<T>() {

    var pageSize: Size? = null
        private set

    lateinit var mPdfRenderer: PageAdapter


    private var pageCount = 0

    fun setRenderer(pdfRenderer: PageAdapter, pageWidth: Int) {
        this.mPdfRenderer = pdfRenderer
        this.pageCount = pdfRenderer.pageCount
        this.pageSize = pdfRenderer.getPageSize(pageWidth)
    }

    /**
     * The count stays 0 until setRenderer runs, so no holders are created before mPdfRenderer is
     * set.
     */
    final override fun getItemCount(): Int {
        return pageCount
    }

}
