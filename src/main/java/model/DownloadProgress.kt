package model

/**
 * Bytes of the APK written so far and the size the server announced for it (-1 when unknown).
 */
data class DownloadProgress(
    val downloadedSize: Long,
    val fileSize: Long
)
