/*
 * Concrete adapter that inflates pdf_page_item for each holder, gives it the current renderer and
 * page size, and binds holders by position.
 */
package app.pdf3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cz.garrimex.hry.R

class PdfPageAdapter(
    private val context: Context
) : BasePdfPageAdapter<PdfPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.pdf_page_item, parent, false)
        // Each holder keeps the renderer and page size it was created with, so setRenderer must
        // have run first.
        return PdfPageViewHolder(view, mPdfRenderer, pageSize)
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.bind(position)
    }

}
