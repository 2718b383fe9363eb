/*
 * Callback receiving a finished File, or the exception that stopped it.
 */
package app.pdf2

import java.io.File

interface FileListener {
    fun onFileReady(file: File)
    fun onError(e: Exception)
}
