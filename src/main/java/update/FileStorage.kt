/*
 * Streams a downloaded APK response body into a fixed file in the app's external files directory,
 * inside a Single that emits the file path. While copying, it pushes the total length once to one
 * subject and a running DownloadProgress to another after every chunk. The copy only runs when the
 * Single is subscribed, on the subscribing thread.
 */
package update

import android.content.Context
import io.sentry.instrumentation.file.SentryFileOutputStream
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import model.DownloadProgress
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileStorage(private val context: Context) {

    private fun getApkPath(): String {
        // Every download writes to, and overwrites, this same file name.
        return context.getExternalFilesDir(null).toString() + File.separator + "garrimex-hry.apk"
    }

    private fun writeApkToFile(
        responseBody: ResponseBody,
        fileSizeSubject: BehaviorSubject<Long>,
        progressSubject: BehaviorSubject<DownloadProgress>,
        emitter: SingleEmitter<String>
    ) {
        try {
            val file = File(getApkPath())

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val inData = ByteArray(4096)
                // contentLength is -1 when the length is unknown, so every DownloadProgress then
                // carries -1 as its total.
                val fileSize = responseBody.contentLength()
                fileSizeSubject.onNext(fileSize)

                inputStream = responseBody.byteStream()
                // The Sentry factory wraps the plain file stream so Sentry records the file
                // writes.
                outputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)

                var downloadedSize: Long = 0

                while (true) {
                    // Each read returns up to 4096 bytes; a 10000-byte body could arrive as 4096,
                    // 4096 and 1808, then -1 ends the loop after three progress events.
                    val read = inputStream!!.read(inData)

                    if (read != -1) {
                        outputStream!!.write(inData, 0, read)
                        downloadedSize += read
                        progressSubject.onNext(DownloadProgress(downloadedSize, fileSize))
                    } else {
                        break
                    }
                }

                outputStream!!.flush()
                // Success is emitted before the finally block closes the streams.
                emitter.onSuccess(file.path)
            } catch (e: IOException) {
                emitter.onError(e)
            } finally {
                if (inputStream != null) {
                    inputStream.close()
                }

                outputStream?.close()
            }
        } catch (e: IOException) {
            // Catches IOExceptions raised outside the inner catch, such as those from closing the
            // streams in the finally block.
            emitter.onError(e)
        }
    }

    fun downloadApk(
        responseBody: ResponseBody,
        progressSubject: BehaviorSubject<DownloadProgress>,
        fileSizeSubject: BehaviorSubject<Long>
    ): Single<String> {
        return Single.create { emitter ->
            writeApkToFile(responseBody, fileSizeSubject, progressSubject, emitter)
        }
    }
}
