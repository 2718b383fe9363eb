/*
 * Converts between sp and dp through a table of matching sp and dp points. Values between
 * neighbouring points are interpolated linearly, values below the first point are interpolated
 * from the origin, and values past the last point are scaled by the last point's ratio. Both
 * directions share one companion routine with the arrays swapped. Equality, hashing and the text
 * form all follow array contents rather than identity.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : UnitConverter {
    init {
        // Only the lengths and non-emptiness are checked. Each array is also the search key in one
        // direction, so binarySearch in convert needs both sorted ascending.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }
    
    override fun dpToSp(dp: Float): Float {
        return convert(dp, toDpValues, fromSpValues)
    }
    
    override fun spToDp(sp: Float): Float {
        return convert(sp, fromSpValues, toDpValues)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        
        other as FontScaleConverter
        
        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        return toDpValues.contentEquals(other.toDpValues)
    }
    
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }
    
    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                "}"
    }
    
    companion object {
        /**
         * Converts a value from one unit to another using linear interpolation
         */
        private fun convert(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val absValue = abs(sourceValue)

            // The search uses the magnitude, so negative inputs use the same table; any
            // non-negative index is an exact hit.
            val result = when (val sourceIndex =
                sourceValues.binarySearch(absValue)) {
                in 0..Int.MAX_VALUE -> {
                    // Exact match found
                    targetValues[sourceIndex]
                }
                else -> {
                    // Interpolate between points
                    val insertionPoint = -sourceIndex - 1
                    // insertionPoint - 1 is the last point below the input: size - 1 means past
                    // the end, and -1 means below the first point.
                    when (insertionPoint - 1) {
                        sourceValues.size - 1 -> {
                            // Beyond upper bound - extrapolate
                            val lastSourceValue = sourceValues[sourceValues.size - 1]
                            val lastTargetValue = targetValues[sourceValues.size - 1]
                            
                            // With fromSp [10, 20] and toDp [15, 24], 30 sp gives 24 / 20 * 30 =
                            // 36 dp. Multiplying by the signed input keeps the sign, so this early
                            // return skips the final sign step.
                            return if (lastSourceValue == 0f) {
                                0f
                            } else {
                                (lastTargetValue / lastSourceValue) * sourceValue
                            }
                        }
                        -1 -> 0f to sourceValues[0]
                        else -> sourceValues[insertionPoint - 1] to sourceValues[insertionPoint]
                    }.let { (sourceMin, sourceMax) ->
                        val (destMin, destMax) = when (insertionPoint - 1) {
                            -1 -> 0f to targetValues[0]
                            else -> targetValues[insertionPoint - 1] to targetValues[insertionPoint]
                        }

                        // With the same tables, 15 sp lies between 10 and 20 and gives 19.5 dp; 5
                        // sp uses the segment from 0 to 10 and gives 7.5 dp.
                        MathUtils.constrainedMap(destMin, destMax, sourceMin, sourceMax, absValue)
                    }
                }
            }

            // Restores the sign, so -15 sp gives -19.5 dp; an input of 0 always gives 0.
            return result * sign(sourceValue)
        }
    }
}
