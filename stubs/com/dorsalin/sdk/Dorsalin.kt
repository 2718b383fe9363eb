// Stand-in for com.dorsalin.sdk.Dorsalin, the entry object of the Dorsalin customer-data SDK (no
// registry serves it). It keeps its configuration, the identified customer and the tracked events
// in memory; nothing is sent over the network.
package com.dorsalin.sdk

import android.content.Context
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList

object Dorsalin {

    /** One tracked event: its type and its properties over the configuration's defaults. */
    class TrackedEvent(val eventType: String, val properties: Map<String, Any?>)

    var isInitialized: Boolean = false
        private set

    var configuration: DorsalinConfiguration? = null
        private set

    var customerIds: CustomerIds? = null
        private set

    private val customerProperties = HashMap<String, Any?>()
    private val events = ArrayList<TrackedEvent>()

    val trackedEvents: List<TrackedEvent>
        get() = synchronized(this) { events.toList() }

    fun getCustomerProperties(): Map<String, Any?> = synchronized(this) { customerProperties.toMap() }

    @Synchronized
    fun init(context: Context, configuration: DorsalinConfiguration) {
        this.configuration = configuration
        isInitialized = true
    }

    /** Another player's ids start a new customer; the same ids add to its properties. */
    @Synchronized
    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        if (this.customerIds?.ids != customerIds.ids) customerProperties.clear()
        this.customerIds = customerIds
        customerProperties.putAll(properties.properties)
    }

    @Synchronized
    fun trackEvent(properties: PropertiesList, eventType: String) {
        val all = HashMap<String, Any?>(configuration?.defaultProperties ?: emptyMap<String, Any>())
        all.putAll(properties.properties)
        events.add(TrackedEvent(eventType, all))
    }
}
