// Stand-in for the activation status of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves: the state of this device's activation
// on the server and how many wrong PINs it has counted out of how many it allows.
package io.getlime.security.privevik.core

class ActivationStatus(val state: Int, val failCount: Int, val maxFailCount: Int) {
    companion object {
        const val State_Created = 1
        const val State_Pending_Commit = 2
        const val State_Active = 3
        const val State_Blocked = 4
        const val State_Removed = 5
    }
}
