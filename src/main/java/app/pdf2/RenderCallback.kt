/*
 * Extends RenderListener with events for ready bitmaps, reset, clearing and page selection.
 */
package app.pdf2

import android.graphics.Bitmap

interface RenderCallback : RenderListener {

    fun onBitmapReady(bitmap: Bitmap, position: Int)

    fun onReset()

    fun onCleared()

    fun onPageSelected(position: Int)
}
