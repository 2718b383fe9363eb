/*
 * Shows one PDF page in an ImageView. On bind it swaps in the placeholder, requests the page from
 * the renderer, then sizes the view to the page size. The rendered bitmap replaces the placeholder
 * when it arrives.
 */
package app.pdf3

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.widget.ImageView
import cz.garrimex.hry.R
import app.pdf2.PageAdapter

class PdfPageViewHolder(
    itemView: View,
    pdfRenderer: PageAdapter,
    pageSize:Size?
) : BasePdfPageViewHolder(itemView, pdfRenderer, pageSize) {

    private val imageView: ImageView =
        itemView.findViewById(R.id.image)

    override fun onBitmapReady(bitmap: Bitmap, position: Int) {
        imageView.setImageBitmap(bitmap)
    }

    override fun onReset() {
        // With no page size, the layout params stay as inflated.
        pageSize?.let {
            imageView.layoutParams.width = pageSize.width
            imageView.layoutParams.height = pageSize.height
        }
    }

    override fun onCleared() {
        with(imageView.context) {
            imageView.setImageDrawable(
                getDrawable(R.drawable.placeholder)
            )
        }
    }

    override fun onPageSelected(position: Int) {
        // Registers this holder as the RenderCallback for its bound page.
        renderer.bindPage(this, this.boundPosition)
    }

}
