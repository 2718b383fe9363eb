// Stand-in for piano.BuiltEvent (no registry serves the piano SDK): an event as built for sending,
// in JSON.
package piano

class BuiltEvent(val id: String, val json: String?)
