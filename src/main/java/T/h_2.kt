/*
 * Keeps per-key lists of restored values and of registered value providers. consumeRestored hands
 * restored values out front-first, one per call. performSave merges whatever restored values are
 * left with the current output of each provider, and entries written from providers replace
 * restored ones under the same key. Every non-null value is checked with canBeSaved before it is
 * stored.
 */
package T

internal class h_2(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean,
) : SaveableStateRegistry {

    /**
     * Copied so that consuming entries leaves the caller's map untouched; null input starts empty.
     */
    private val restoredValues = restored?.let { LinkedHashMap(it) } ?: mutableMapOf()
    private val registeredProviders = mutableMapOf<String, MutableList<() -> Any?>>()

    override fun canBeSaved(value: Any): Boolean = canBeSaved.invoke(value)

    override fun performSave(): Map<String, List<Any?>> {
        // Works on a copy, so saving leaves restoredValues intact for later consumeRestored calls.
        val map = restoredValues.toMutableMap()
        registeredProviders.forEach { entry ->
            val key = entry.key
            val list = entry.value

            // A lone provider that returns null writes nothing, so an unconsumed restored list for
            // that key survives. With several providers, nulls stay in the list to keep positions.
            if (list.size == 1) {
                val value = list[0]()
                if (value != null) {
                    check(canBeSaved(value)) { "item can't be saved" }
                    map[key] = listOf(value)
                }
            } else {
                val savedValue = list.map {
                    val value = it()
                    if (value != null) {
                        check(canBeSaved(value)) { "item can't be saved" }
                        value
                    } else {
                        value
                    }
                }
                map[key] = savedValue
            }
        }
        return map
    }

    override fun consumeRestored(key: String): Any? {
        val list = restoredValues.remove(key)
        if (list == null || list.isEmpty()) {
            return null
        }
        // Example: restored [a, b, c] returns a and keeps [b, c] for the next call; taking the
        // last item removes the key.
        if (list.size > 1) {
            restoredValues[key] = list.subList(1, list.size)
        }
        return list[0]
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        registeredProviders.getOrPut(key) { mutableListOf() }.add(valueProvider)

        return object : SaveableStateRegistry.Entry {
            override fun unregister() {
                // Drops only this provider, and puts the key back only if others remain, so no
                // empty list lingers.
                val list = registeredProviders.remove(key)
                list?.remove(valueProvider)
                if (list != null && list.isNotEmpty()) {
                    registeredProviders[key] = list
                }
            }
        }
    }
}
