package app.info

import L2.n_2
import app.base2.ResourceIds

/**
 * Calls e0 with true for both ids; the set keeps a single call if they are equal.
 */
fun n_2.enableDefaults() {
    setOf(
        ResourceIds.firstTargetId,
        ResourceIds.secondTargetId
    ).forEach { resId ->
        e0(resId, true)
    }
}
