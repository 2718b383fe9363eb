// Stand-in for com.dorsalin.sdk.models.CustomerIds of the Dorsalin SDK (no registry serves it):
// the ids that identify one customer, by id name.
package com.dorsalin.sdk.models

class CustomerIds(ids: HashMap<String, String?>) {
    val ids: Map<String, String?> = HashMap(ids)

    override fun toString(): String = "CustomerIds($ids)"
}
