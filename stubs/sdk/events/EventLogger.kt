// Stand-in for sdk.events.EventLogger of the app-events SDK sdk.* (no registry serves it). It keeps
// the activated app and the logged events in memory; nothing is sent.
package sdk.events

import android.app.Application
import android.content.Context
import android.os.Bundle

class EventLogger(val context: Context) {

    class LoggedEvent(val name: String, val parameters: Bundle)

    private val events = ArrayList<LoggedEvent>()

    val loggedEvents: List<LoggedEvent>
        get() = synchronized(this) { events.toList() }

    @Synchronized
    fun logEvent(name: String, parameters: Bundle) {
        events.add(LoggedEvent(name, Bundle(parameters)))
    }

    companion object {
        @Volatile
        var activatedApp: Application? = null
            private set

        fun activateApp(app: Application) {
            activatedApp = app
        }
    }
}
