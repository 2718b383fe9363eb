// Stand-in for the error type of the renamed PowerAuth-style auth SDK (io.getlime.security.privevik),
// which no registry serves: the failure handed to the biometric dialog callback.
package io.getlime.security.privevik.exception

class PriveVikErrorException(message: String?) : Exception(message)
