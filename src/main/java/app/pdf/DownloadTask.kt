/*
 * Downloads a URL into a file on AsyncTask's background thread and reports the result to a
 * FileListener.
 */
package app.pdf

import android.os.AsyncTask
import app.pdf2.FileListener
import java.io.File
import java.net.URL

internal class DownloadTask(
    private val outFile: File,
    private val listener: FileListener,
    private val url: String
) : AsyncTask<Void, Void, Void>() {

    /**
     * Both callbacks run on this background thread. Any exception, including one thrown by
     * onFileReady, goes to onError.
     */
    override fun doInBackground(vararg void: Void?): Void? {
        try {
            val file = URL(url)
                .openConnection()
                .getInputStream()
                .use { input -> StreamFileWriter(input, outFile).writeToFile() }
            listener.onFileReady(file)

        } catch (exception: Exception) {
            listener.onError(exception);
        }
        return null
    }

}
