// Stand-in for the biometric key result of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves: the key bytes a successful biometric
// authentication unlocks.
package io.getlime.security.privevik.biometry

class BiometricKeyData(val derivedData: ByteArray)
