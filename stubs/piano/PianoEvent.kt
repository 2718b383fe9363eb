// Stand-in for piano.PianoEvent (no registry serves the piano SDK): an event name and its properties.
package piano

class PianoEvent(val name: String, val properties: Map<String, Any?>)
