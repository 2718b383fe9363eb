// Stand-in for piano.PianoConfiguration (no registry serves the piano SDK): the client's
// configuration is the one analytics.TrackerConfiguration.Builder builds, so the two names are one type.
package piano

typealias PianoConfiguration = analytics.TrackerConfiguration
