/*
 * Copies an input stream into a file, truncating any earlier contents, through Sentry's file
 * instrumentation, and returns that file.
 */
package app.pdf

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

internal class StreamFileWriter(
    private val input: InputStream,
    private val file: File
) {

    companion object {

        private const val BUFFER_SIZE = 4096

    }

    @Throws(IOException::class)
    fun writeToFile(): File {
        SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { stream ->
            val buffer = ByteArray(BUFFER_SIZE)

            // Only byteCount bytes are written per pass, since a read can fill part of the buffer.
            // For example, 10000 bytes can arrive as 4096, 4096 and 1808, then -1. The input is
            // not closed here.
            var byteCount = input.read(buffer)
            while (byteCount != -1) {
                stream.write(buffer, 0, byteCount)

                byteCount = input.read(buffer)
            }
            stream.flush()
        }
        return file
    }
}
