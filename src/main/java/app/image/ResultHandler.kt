/*
 * Each handler delivers one result to its target when handle() is called; factories build one
 * handler per target and result pair.
 */
package app.image

import coil.request.ImageResult

interface ResultHandler {

    fun handle()

    interface ResultHandlerFactory {

        companion object {
            @JvmField
            val FACTORY: ResultHandlerFactory = ImageResultHandler.ImageResultHandlerFactory()
        }

        fun create(target: DrawableTarget, result: ImageResult): ResultHandler

    }

}
