package app.errors

/**
 * A request that could not reach the server; ErrorReporter does not report it.
 */
class ConnectionException : Exception()
