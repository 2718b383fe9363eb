/*
 * Base for API wrappers that gives subclasses the app key from the configuration and a helper
 * turning purposes into their path strings, in order.
 */
package api

import cz.garrimex.bravovel.model.Purpose
import bravovel.repository.BravoVelConfiguration

abstract class BaseApi internal constructor(
    private val configuration: BravoVelConfiguration
) {

    protected fun key(): String {
        return configuration.app.key
    }

    protected fun purposePaths(purposes: List<Purpose>): List<String> {
        return purposes.asSequence().map { purpose -> purpose.path }.toList()
    }
}
