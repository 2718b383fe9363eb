/*
 * Cache entry backed by a file. Its source is opened on first access and then reused. Closing
 * marks the entry closed and quietly closes that source plus any extra closeable.
 */
package app.image.cache

import app.image.util.closeQuietly
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class FileCacheEntry(
    private val file: Path,
    val fileSystem: FileSystem,
    val diskCacheKey: String?,
    private val closeable: Closeable?,
    override val metadata: CacheResource.Metadata?,
) : CacheResource() {

    private var closed = false

    private var cachedSource: BufferedSource? = null

    private fun checkNotClosed() = check(!closed) { "closed" }

    override val source: BufferedSource
        get() = synchronized(this) {
            checkNotClosed()
            cachedSource ?: run {
                fileSystem.source(file)
                    .buffer()
                    .also { cachedSource = it }
            }
        }

    @Synchronized
    override fun close() {
        closed = true
        cachedSource?.closeQuietly()
        closeable?.closeQuietly()
    }
}
