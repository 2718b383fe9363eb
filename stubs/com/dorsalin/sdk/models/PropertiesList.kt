// Stand-in for com.dorsalin.sdk.models.PropertiesList of the Dorsalin SDK (no registry serves it):
// the properties sent with a customer or an event.
package com.dorsalin.sdk.models

class PropertiesList(properties: HashMap<String, Any?>) {
    val properties: Map<String, Any?> = HashMap(properties)

    override fun toString(): String = "PropertiesList($properties)"
}
