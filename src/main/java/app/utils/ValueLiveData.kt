package app.utils

import androidx.lifecycle.z_2

class ValueLiveData<T> : z_2<T>() {

    override fun equals(other: Any?): Boolean {
        if (other is ValueLiveData<*>) {
            // Equality depends only on what e() returns, so two instances are equal whenever those
            // results are equal.
            return other.e() == this.e()
        }
        return false
    }

    /**
     * Uses the same e() result as equals so equal instances hash alike; null hashes to 0.
     */
    override fun hashCode(): Int {
        return e()?.hashCode() ?: 0
    }
}
