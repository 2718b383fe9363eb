/*
 * Factory functions that build cache resources. The two source-based ones wrap a BufferedSource in
 * a LazyDiskEntry, with or without metadata. createFileResource wraps a file path in a
 * FileCacheEntry.
 */
package app.image.cache

import android.content.Context
import app.image.util.cacheDirectory
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path

fun createCacheResource(
    source: BufferedSource,
    context: Context,
): CacheResource {
    // The lambda defers context.cacheDirectory() until it is invoked instead of resolving the
    // directory here.
    return LazyDiskEntry(
        source = source,
        cacheDirectoryFactory = { context.cacheDirectory() },
        metadata = null,
    )
}

fun createCacheResourceWithMetadata(
    source: BufferedSource,
    context: Context,
    metadata: CacheResource.Metadata?,
): CacheResource {
    return LazyDiskEntry(
        source = source,
        cacheDirectoryFactory = { context.cacheDirectory() },
        metadata = metadata,
    )
}

/**
 * By default it reads from the system file system with no disk cache key; a given closeable is
 * closed together with the entry.
 */
fun createFileResource(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null,
): CacheResource =
    FileCacheEntry(
        file = file,
        fileSystem = fileSystem,
        diskCacheKey = diskCacheKey,
        closeable = closeable,
        metadata = null,
    )
