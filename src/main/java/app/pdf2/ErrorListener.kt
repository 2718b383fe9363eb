/*
 * Callback contract separating general, I/O and failure exceptions.
 */
package app.pdf2

import java.io.IOException

interface ErrorListener {

    fun onError(e: Exception)

    fun onIoError(e: IOException)
    fun onFailure(e: Exception)
}
