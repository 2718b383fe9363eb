package videoquality

/**
 * Video quality steps in ascending order, each holding its number in value.
 */
enum class VideoQuality(val value: Int) {
    QUALITY_160(160),
    QUALITY_320(320),
    QUALITY_480(480),
    QUALITY_720(720),
    QUALITY_1080(1080),
    QUALITY_1440(1440)
}
