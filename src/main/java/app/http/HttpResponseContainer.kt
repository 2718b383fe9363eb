package app.http

/**
 * A container class for the statically typed [expectedType] instance
 * and the [response] instance which is dynamically typed.
 */
data class HttpResponseContainer(
        val expectedType: qd.a_2,
        val response: Any
)
