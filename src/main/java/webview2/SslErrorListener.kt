/*
 * Callbacks for a cancelled load, an SSL error and an HTTP error code.
 */
package webview2

import android.net.http.SslError

interface SslErrorListener {
    fun onLoadCancelled()

    fun onSslError(error: SslError)

    fun onHttpError(errorCode: Int)
}
