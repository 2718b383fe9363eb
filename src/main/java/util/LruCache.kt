/*
 * Wraps an access-ordered LinkedHashMap, so get and put move a key to the end. getEntries iterates
 * from least to most recently used.
 */
package util

class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    // accessOrder 为 true：按访问顺序排列
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)


    operator fun get(key: K): V? {
        return map[key]
    }


    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }


    fun remove(key: K): V? {
        return map.remove(key)
    }


    /**
     * Returns the map's live entry view, not a copy.
     */
    fun getEntries(): Set<Map.Entry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
