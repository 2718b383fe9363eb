/*
 * Decides, per orientation policy, whether Exif should be read, and derives rotation flags from
 * ExifData.
 */
package app.image.cache

private val supportedMimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

fun ExifOrientationPolicy.shouldRespectExif(mimeType: String?) = when (this) {
    ExifOrientationPolicy.RESPECT_PERFORMANCE -> mimeType in supportedMimeTypes
    ExifOrientationPolicy.IGNORE -> false
    ExifOrientationPolicy.RESPECT_ALL -> true
}

val ExifData.isSwapped: Boolean get() = rotation == 90 || rotation == 270

/**
 * Any positive rotation counts, so 180 degrees rotates the bitmap without swapping its dimensions.
 */
val ExifData.isRotated: Boolean get() = rotation > 0
