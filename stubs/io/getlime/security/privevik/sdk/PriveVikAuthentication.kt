// Stand-in for the authentication object of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves. It carries the factor that unlocks
// the signing key: a password (PIN) or a biometric key.
package io.getlime.security.privevik.sdk

class PriveVikAuthentication private constructor(internal val factor: ByteArray, internal val biometry: Boolean) {

    companion object {
        @JvmStatic
        fun possessionWithPassword(password: String) = PriveVikAuthentication(password.toByteArray(Charsets.UTF_8), false)

        @JvmStatic
        fun possessionWithBiometry(biometry: ByteArray) = PriveVikAuthentication(biometry.copyOf(), true)
    }
}
