/*
 * Supplies page count and sizes, binds pages to listeners, and stores rendered bitmaps.
 */
package app.pdf2

import android.graphics.Bitmap
import android.util.Size

interface PageAdapter {

    val pageCount: Int

    fun bindPage(item: RenderListener, position: Int)

    fun getPageSize(index: Int): Size
    fun putBitmap(position: Int, bitmap: Bitmap)

}
