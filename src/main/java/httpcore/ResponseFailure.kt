/*
 * Holds a dd.c_2 and a Throwable, both private with no accessors.
 */
package httpcore

class ResponseFailure(private val response: dd.c_2, private val cause: Throwable)
