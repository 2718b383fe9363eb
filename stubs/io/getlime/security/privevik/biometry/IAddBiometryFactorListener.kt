// Stand-in for the add-biometry callback of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves.
package io.getlime.security.privevik.biometry

import io.getlime.security.privevik.exception.PriveVikErrorException

interface IAddBiometryFactorListener {
    fun onAddBiometryFactorSucceed()
    fun onAddBiometryFactorFailed(error: PriveVikErrorException)
}
