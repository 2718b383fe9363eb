package update

import android.content.Context
import io.sentry.instrumentation.file.SentryFileOutputStream
import jg.E_2
import Cd.w_2
import Cd.x_2
import ae.a_2
import store.DownloadProgress
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileStorage(private val context: Context) {

    private fun getApkPath(): String {
        return context.getExternalFilesDir(null).toString() + File.separator + "garrimex-hry.apk"
    }

    private fun writeApkToFile(
        responseBody: E_2,
        fileSizeSubject: a_2<Long>,
        progressSubject: a_2<DownloadProgress>,
        emitter: x_2<String>
    ) {
        try {
            val file = File(getApkPath())

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val inData = ByteArray(4096)
                val fileSize = responseBody.i()
                fileSizeSubject.d(fileSize)

                inputStream = responseBody.a()
                outputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)

                var downloadedSize: Long = 0

                while (true) {
                    val read = inputStream!!.read(inData)

                    if (read != -1) {
                        outputStream!!.write(inData, 0, read)
                        downloadedSize += read
                        progressSubject.d(DownloadProgress(downloadedSize, fileSize))
                    } else {
                        break
                    }
                }

                outputStream!!.flush()
                emitter.a(file.path)
            } catch (e: IOException) {
                emitter.onError(e)
            } finally {
                if (inputStream != null) {
                    inputStream.close()
                }

                outputStream?.close()
            }
        } catch (e: IOException) {
            emitter.onError(e)
        }
    }

    fun downloadApk(
        responseBody: E_2,
        progressSubject: a_2<DownloadProgress>,
        fileSizeSubject: a_2<Long>
    ): w_2<String> {
        return w_2.i { emitter ->
            writeApkToFile(responseBody, fileSizeSubject, progressSubject, emitter)
        }
    }
}
