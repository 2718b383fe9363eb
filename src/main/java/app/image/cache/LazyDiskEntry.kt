/*
 * Cache entry that starts with a given source and falls back to reading a file path. Closing ends
 * access, closes the source and deletes that file if one is set.
 */
package app.image.cache

import app.image.util.closeQuietly
import java.io.File
import java.io.IOException
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class LazyDiskEntry(
    source: BufferedSource,
    private var cacheDirectoryFactory: (() -> File)?,
    override val metadata: CacheResource.Metadata?,
) : CacheResource() {

    private var cachedSource: BufferedSource? = source

    val fileSystem: FileSystem get() = FileSystem.SYSTEM

    private var file: Path? = null
    private var closed = false

    private fun checkNotClosed() = check(!closed) { "closed" }

    /**
     * Returns the held source and opens `file` only when no source is held; once closed, it throws
     * IllegalStateException instead.
     */
    override val source: BufferedSource
        get() = synchronized(this) {
            checkNotClosed()
            cachedSource ?: run {
                val file = file!!
                fileSystem.source(file).buffer().also { cachedSource = it }
            }
        }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        // Setting the flag first makes later source reads fail even if closing the source or
        // deleting the file throws.
        closed = true
        cachedSource?.closeQuietly()
        file?.let {
            fileSystem.delete(it)
        }
    }
}
