/*
 * Provides shared empty arrays and binary search over the first size elements of a sorted int or
 * long array. It also has capacity helpers that round a byte count up to a power of two minus 12.
 */
package util

/**
 * Helper functions for working with Arrays.
 */
object ArrayUtils {

    @JvmField
    val EMPTY_INTS = IntArray(0)
    @JvmField
    val EMPTY_LONGS = LongArray(0)
    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)


    /**
     * Example: searching for 5 in [1,3,7] with size 3 moves left to 2 and then right to 1, so it
     * returns -3. The insertion slot is recovered as inv() of the result.
     */
    @JvmStatic
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var left = 0
        var right = size - 1
        
        while (left <= right) {
            // ushr keeps the midpoint correct even if left + right overflows Int.
            val mid = (left + right) ushr 1
            val midVal = array[mid]
            
            when {
                midVal < value -> left = mid + 1
                midVal > value -> right = mid - 1
                else -> return mid
            }
        }
        // 未找到时返回插入位置按位取反后的值（负数）
        return left.inv()
    }


    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var left = 0
        var right = size - 1
        
        while (left <= right) {
            val mid = (left + right) ushr 1
            val midVal = array[mid]
            
            when {
                midVal < value -> left = mid + 1
                midVal > value -> right = mid - 1
                else -> return mid
            }
        }
        // 未找到时返回插入位置按位取反后的值（负数）
        return left.inv()
    }

    @JvmStatic
    fun objectEquals(a: Any?, b: Any?): Boolean {
        return a == b
    }

    /**
     * Example: need 20 fails 16-12=4 and passes 32-12=20, so it returns 20. Need 21 returns 52.
     * Needs larger than every bucket are returned unchanged.
     */
    @JvmStatic
    fun idealByteArraySize(need: Int): Int {
        for (i in 4..31) {
            if (need <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }

        return need
    }

    @JvmStatic
    fun idealIntArraySize(need: Int): Int {
        // Scales to bytes and back, so 5 ints become 20 bytes, which rounds to 20, giving 5.
        return idealByteArraySize(need * 4) / 4
    }

    @JvmStatic
    fun idealLongArraySize(need: Int): Int {
        return idealByteArraySize(need * 8) / 8
    }
}
