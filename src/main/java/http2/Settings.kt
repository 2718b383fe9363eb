/*
 * Holds up to ten integer settings indexed by id, with bit id of flags marking which ids are set.
 * Getters fall back to defaults for unset ids. merge copies only the set entries of another
 * instance.
 */
package http2

/**
 * 参数集合：共10个参数槽，用位标记记录哪些参数已被显式设置。
 */
class Settings {
    private var flags: Int = 0
    private val values = IntArray(10)

    companion object

    /**
     * get returns 0 for an unset id, so callers check isSet first.
     */
    fun isSet(id: Int): Boolean =
        (flags and (1 shl id)) != 0

    fun get(id: Int): Int = values[id]

    fun size(): Int = Integer.bitCount(flags)

    /**
     * Mask 0x2 is id 1. An unset id 1 returns -1.
     */
    fun getHeaderTableSize(): Int =
        if (flags and 0x2 != 0) values[1] else -1

    fun getMaxConcurrentStreams(): Int =
        if ((flags and 0x10) == 0) {
            Int.MAX_VALUE
        } else {
            values[4]
        }

    fun set(id: Int, value: Int): Settings {
        // Ids outside 0..9 are ignored, and this is still returned for chaining.
        if (id in 0..<values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun merge(other: Settings) {
        for (i in 0..9) {
            if (other.isSet(i)) {
                set(i, other.get(i))
            }
        }
    }

    /**
     * Mask 0x80 is id 7. An unset id 7 yields 65535.
     */
    fun getInitialWindowSize(): Int =
        if ((flags and 0x80) == 0) {
            0xFFFF
        } else {
            values[7]
        }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((flags and 0x20) != 0) values[5] else defaultValue
    }
}
