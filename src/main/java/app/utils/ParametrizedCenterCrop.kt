/*
 * Provides a Glide bitmap transformation that scales an image to fill the requested size and crops
 * the overflow. It centres the crop horizontally but places the vertical crop by a bias. Glide
 * calls transform, which delegates to centerCrop. equals, hashCode and the disk cache key all
 * include the bias, so crops with different biases are cached separately.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class ParametrizedCenterCrop(private val verticalBias: Float) : BitmapTransformation() {
    private fun drawScaled(inBitmap: Bitmap, targetBitmap: Bitmap, matrix: Matrix) {
        val canvas = Canvas(targetBitmap)

        canvas.drawBitmap(inBitmap, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))

        canvas.setBitmap(null)
    }

    private fun centerCrop(pool: BitmapPool, inBitmap: Bitmap, width: Int, height: Int): Bitmap {
        val result: Bitmap
        val m = Matrix()
        // A bitmap already at the target size is returned unchanged, with no pooled copy.
        if (inBitmap.width == width && inBitmap.height == height) {
            result = inBitmap
        } else {
            val scale: Float
            var dx = 0f
            var dy = 0f
            // Compares aspect ratios by cross-multiplying. For example, 200x100 into 100x100 gives
            // 20000 > 10000, so scale is 1 and dx is -50, trimming 50 px from each side. 100x200
            // into 100x100 takes the else branch, where dy is -100 times verticalBias, so a bias
            // of 0 keeps the top and 1 keeps the bottom.
            if (inBitmap.width * height > width * inBitmap.height) {
                scale = height.toFloat() / inBitmap.height.toFloat()
                dx = (width - inBitmap.width * scale) * 0.5f
            } else {
                scale = width.toFloat() / inBitmap.width.toFloat()
                dy = (height - inBitmap.height * scale) * verticalBias
            }
            m.setScale(scale, scale)
            m.postTranslate(dx + 0.5f, dy + 0.5f) // we need to consider needed rounding after scaling so we add this 0.5f here
            result = pool.get(width, height, inBitmap.config)
            TransformationUtils.setAlpha(inBitmap, result)
            drawScaled(inBitmap, result, m)
        }

        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return centerCrop(pool, toTransform, outWidth, outHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + verticalBias).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParametrizedCenterCrop) return false
        if (java.lang.Float.compare(verticalBias, other.verticalBias) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        return java.lang.Float.hashCode(verticalBias)
    }

    companion object {
        private const val ID = "com.example.app.utils.ParametrizedCenterCrop"
    }

    override fun toString(): String {
        return "ParametrizedCrop(verticalBias=$verticalBias)"
    }
}
