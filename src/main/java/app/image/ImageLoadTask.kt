/*
 * Delivers a finished Coil request to a DrawableTarget as a CrossfadeDrawable that starts from the
 * target's current drawable and ends at the result's drawable. The request's scale, the sample
 * size and the cache flag are passed along. A success is reported through onSuccess and an error
 * through onError.
 */
package app.image

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class ImageLoadTask internal constructor(

    private val target: DrawableTarget,
    private val result: ImageResult,
    private val sampleSize: Int,
    private val cached: Boolean

) : ResultHandler {

    fun getSampleSize(): Int {
        return sampleSize
    }

    fun isCached(): Boolean {
        return cached
    }

    override fun handle() {
        // The fifth argument is the negation of isPlaceholderCached for a success, and always true
        // for an error.
        val drawable = CrossfadeDrawable(
            target.getDrawable(),
            result.drawable,
            result.request.scale,
            sampleSize,
            if (result is SuccessResult) !result.isPlaceholderCached else true,
            cached
        )

        if (result is SuccessResult) {
            target.onSuccess(drawable)
        } else if (result is ErrorResult) {
            target.onError(drawable)
        }
    }

}
