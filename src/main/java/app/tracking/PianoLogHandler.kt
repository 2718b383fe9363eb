/*
 * Pretty-prints each built event's JSON to the log with four-space indentation, under the "PIANO"
 * tag.
 */
package app.tracking

import org.json.JSONObject
import piano.BuiltEvent
import piano.PianoClient
import timber.log.Timber

internal class PianoLogHandler : PianoClient.WorkListener {

    /**
     * Returns true for every event. If built or its json is null, the logged message is null.
     */
    override fun onBeforeSend(built: BuiltEvent?, stored: Map<String, BuiltEvent>): Boolean {
        Timber.tag("PIANO").d(built?.json?.let { JSONObject(it).toString(4) })
        return true
    }
}
