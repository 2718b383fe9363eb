/*
 * Hands a Coil result's own drawable straight to the target, with no crossfade, choosing onSuccess
 * or onError by result type. The nested factory is the default instance exposed as
 * ResultHandlerFactory.FACTORY.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class ImageResultHandler(

    private val target: DrawableTarget,
    private val result: ImageResult

) : ResultHandler {

    override fun handle() {
        if (result is SuccessResult) {
            target.onSuccess(result.drawable)
        } else if (result is ErrorResult) {
            target.onError(result.drawable)
        }
    }

    class ImageResultHandlerFactory : ResultHandler.ResultHandlerFactory {

        override fun create(target: DrawableTarget, result: ImageResult): ResultHandler {
            return ImageResultHandler(target, result)
        }

        /**
         * The factory holds no state, so any two instances are equal and share the class's hash.
         */
        override fun equals(other: Any?): Boolean {
            return other is ImageResultHandlerFactory
        }

        override fun hashCode(): Int {
            return ImageResultHandlerFactory::class.java.hashCode()
        }

    }

}
