/*
 * Unchecked exception that carries a message and, optionally, the throwable that caused it.
 */
package app.keystore;

public class CryptoException extends RuntimeException {

    public CryptoException(final String message) {
        super(message);
    }

    public CryptoException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
