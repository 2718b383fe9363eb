package app.utils

import androidx.lifecycle.MutableLiveData

class ValueLiveData<T> : MutableLiveData<T>() {

    override fun equals(other: Any?): Boolean {
        if (other is ValueLiveData<*>) {
            // Equality depends only on what value returns, so two instances are equal whenever those
            // results are equal.
            return other.value == this.value
        }
        return false
    }

    /**
     * Uses the same value result as equals so equal instances hash alike; null hashes to 0.
     */
    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
