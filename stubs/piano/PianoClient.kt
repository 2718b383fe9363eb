// Stand-in for piano.PianoClient (no registry serves the piano SDK). It builds each event into JSON
// with the configured site and domain, asks the listener, and keeps the events in memory: those the
// listener lets through as sent, the others stored for the next send. There is no network.
package piano

import android.content.Context
import java.util.UUID
import org.json.JSONObject

class PianoClient private constructor(val context: Context) {

    interface WorkListener {
        /** Returns whether the built event, with the stored ones, goes out now. */
        fun onBeforeSend(built: BuiltEvent?, stored: Map<String, BuiltEvent>): Boolean
    }

    var configuration: PianoConfiguration? = null
        private set
    private val stored = LinkedHashMap<String, BuiltEvent>()
    private val sent = ArrayList<BuiltEvent>()

    val sentEvents: List<BuiltEvent>
        get() = synchronized(this) { sent.toList() }

    val storedEvents: Map<String, BuiltEvent>
        get() = synchronized(this) { stored.toMap() }

    @Synchronized
    fun setConfiguration(configuration: PianoConfiguration) {
        this.configuration = configuration
    }

    /** extraProperties are added to the event's own properties; null adds none. */
    @Synchronized
    fun sendEvent(event: PianoEvent, extraProperties: Map<String, Any?>?, listener: WorkListener?) {
        val built = build(event, extraProperties)
        if (listener == null || listener.onBeforeSend(built, stored.toMap())) {
            sent.addAll(stored.values)
            stored.clear()
            sent.add(built)
        } else {
            stored[built.id] = built
        }
    }

    private fun build(event: PianoEvent, extraProperties: Map<String, Any?>?): BuiltEvent {
        val data = JSONObject()
        (event.properties + extraProperties.orEmpty()).forEach { (key, value) ->
            // A null value keeps its key, as JSON null.
            data.put(key, value ?: JSONObject.NULL)
        }
        val json = JSONObject()
            .put("name", event.name)
            .put("site", configuration?.site ?: JSONObject.NULL)
            .put("domain", configuration?.domain ?: JSONObject.NULL)
            .put("data", data)
        return BuiltEvent(UUID.randomUUID().toString(), json.toString())
    }

    companion object {
        @Volatile
        private var instance: PianoClient? = null

        fun getInstance(context: Context): PianoClient =
            instance ?: synchronized(this) {
                instance ?: PianoClient(context.applicationContext ?: context).also { instance = it }
            }
    }
}
