/*
 * Looks up a state by name. Also offers one shared default provider, created once over the map
 * from N_2.i.
 */
package app.nullability

import ee.N_2
import ff.c_2

interface NullabilityStateProvider<out T> {
    operator fun get(fqName: c_2): T

    companion object {

        private val defaultProvider = MapStateProvider(N_2.i<c_2, String>())

        fun getDefault(): NullabilityStateProvider<String> {
            return defaultProvider
        }
    }
}
