/*
 * Closeable cache entry exposing a buffered source and optional metadata.
 */
package app.image.cache

import java.io.Closeable
import okio.BufferedSource

sealed class CacheResource : Closeable {
    abstract val source: BufferedSource

    abstract class Metadata

    abstract val metadata: CacheResource.Metadata?
}
