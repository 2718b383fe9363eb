/*
 * setup loads a File and may throw IOException; other calls tune zoom, quality and page-change
 * listening.
 */
package app.pdf2

import java.io.File
import java.io.IOException

interface PdfViewer {

    @Throws(IOException::class)
     fun setup(file: File)

     fun setMaxZoom(maxZoom: Float)

     fun setQuality(quality: Int)

     fun setZoomEnabled(isZoomEnabled: Boolean)

     fun setOnPageChangedListener(onPageChangedListener: StateBinding)
}
