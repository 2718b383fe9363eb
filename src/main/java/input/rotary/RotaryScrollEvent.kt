/*
 * Holds one rotary input event: vertical and horizontal scroll in pixels, an uptime timestamp and
 * a device id. Equality, hashing and text are written by hand over all four fields. The fields are
 * private, so these methods are the only way the values are exposed.
 */
package input.rotary

public class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long,
    private val inputDeviceId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.inputDeviceId == inputDeviceId
    }

    /**
     * Combines the fields in declaration order with multiplier 31, so swapping the vertical and
     * horizontal values usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + inputDeviceId
        return result
    }

    /**
     * The device id is labelled "deviceId" here, not inputDeviceId.
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$inputDeviceId)"
}
