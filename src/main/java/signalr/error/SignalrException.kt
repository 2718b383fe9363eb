/*
 * Exception for SignalR errors that carries only a message.
 */
package signalr.error

class SignalrException(message: String) : Exception(message)
