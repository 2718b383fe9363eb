package api

import cz.garrimex.bravovel.model.Purpose
import bravovel.repository.BravoVelConfig

abstract class BaseApi internal constructor(
    private val configuration: BravoVelConfig
) {

    /**
     * The key type is read from the configuration on every call.
     */
    protected fun key(): String {
        return configuration.appKeyType().getKey()
    }

    /**
     * Keeps the order of the given purposes.
     */
    protected fun purposePaths(purposes: List<Purpose>): List<String> {
        return purposes.asSequence().map { purpose -> purpose.getPath() }.toList()
    }
}
