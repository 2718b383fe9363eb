/*
 * Reads Exif orientation from an image stream and redraws a bitmap so it appears upright.
 * readExifData checks the orientation policy and MIME type to decide whether to parse Exif, and
 * otherwise yields ExifData.DEFAULT. applyOrientation then takes that ExifData together with the
 * decoded bitmap.
 */
package app.image.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import app.image.util.bitmapConfig
import okio.BufferedSource

object ExifTransformer {

    /**
     * One paint with bitmap filtering, reused for every draw so rotated or flipped pixels are
     * smoothed.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun readExifData(
        mimeType: String?,
        source: BufferedSource,
        policy: ExifOrientationPolicy,
    ): ExifData {
        return if (policy.shouldRespectExif(mimeType)) {
            // peek() lets the Exif be read without consuming the source, so the image can still be
            // decoded from its start afterwards.
            val exif = ExifInterface(ExifInterfaceInputStream(source.peek().inputStream()))
            ExifData(
                flipped = exif.isFlipped,
                rotation = exif.rotationDegrees,
            )
        } else {
            ExifData.DEFAULT
        }
    }

    /**
     * Returns a new bitmap transformed according to the given Exif data and recycles the original.
     * Returns the input bitmap unchanged if no transformation is needed.
     */
    fun applyOrientation(
        inBitmap: Bitmap,
        exifData: ExifData
    ): Bitmap {
        if (!exifData.flipped && !exifData.isRotated) {
            return inBitmap
        }
        val matrix = Matrix()
        val cx = inBitmap.width / 2f
        val cy = inBitmap.height / 2f
        if (exifData.flipped) {
            // The flip is added before the rotation, because postScale and postRotate apply in the
            // order they are called.
            matrix.postScale(-1f, 1f, cx, cy)
        }
        if (exifData.isRotated) {
            matrix.postRotate(exifData.rotation.toFloat(), cx, cy)
        }
        val rect = RectF(0f, 0f, inBitmap.width.toFloat(), inBitmap.height.toFloat())
        // Example: a 100x50 bitmap rotated 90 degrees about (50,25) maps to left 25 and top -25,
        // so translating by (-25, 25) moves it back to the origin.
        matrix.mapRect(rect)
        if (rect.left != 0f || rect.top != 0f) {
            matrix.postTranslate(-rect.left, -rect.top)
        }
        val outConfig = inBitmap.bitmapConfig()
        // Quarter turns of 90 or 270 degrees swap width and height, so the output bitmap takes the
        // rotated size.
        val outBitmap = if (exifData.isSwapped) {
            Bitmap.createBitmap(inBitmap.height, inBitmap.width, outConfig)
        } else {
            Bitmap.createBitmap(inBitmap.width, inBitmap.height, outConfig)
        }
        val canvas = Canvas(outBitmap)
        canvas.drawBitmap(inBitmap, matrix, paint)
        // The input is recycled after drawing, so callers must not use it once a new bitmap is
        // returned.
        inBitmap.recycle()
        return outBitmap
    }
}
