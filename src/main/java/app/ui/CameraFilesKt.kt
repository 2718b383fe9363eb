/*
 * Helpers for camera capture: a temporary JPEG in the cache dir, its content Uri through
 * FileProvider, and a capture intent that writes to it. Also removes matching folders under the
 * app data dir.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

fun Context.createTempImageFile(): File? = try {
    File.createTempFile("photo", ".jpg", cacheDir).apply {
        deleteOnExit()
    }
} catch (e: Exception) {
    // Any failure while creating the file returns null instead of throwing.
    null
}


fun deleteCachedFolders(context: Context, folderNamePart: String) {
    // dataDir needs API 24, so older devices delete nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.dataDir.listFiles { file, s ->
            File(file, s).isDirectory && s.startsWith(folderNamePart)
        }?.forEach { file ->
            file.deleteRecursively()
        }
    }
}

fun File.getUriForFile2(context: Context): Uri {
    return FileProvider.getUriForFile(
        context, context.packageName + ".provider", this
    )
}

fun createCameraIntent(photoFileUri: Uri): Intent {
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri)
    }
}
