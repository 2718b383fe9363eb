package app.errors

/**
 * A server answer that could not be read; ErrorReporter does not report it.
 */
class InvalidResponseException : Exception()
