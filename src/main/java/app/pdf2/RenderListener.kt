/*
 * Receives rendered page bitmaps by position and answers hasPage queries for a page index.
 */
package app.pdf2

import android.graphics.Bitmap

interface RenderListener {
    fun onPageRendered(bitmap: Bitmap, position: Int)
    fun hasPage(pageIndex: Int) : Boolean
}
