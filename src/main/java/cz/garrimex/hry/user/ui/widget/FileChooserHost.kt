/*
 * Declares what a file-chooser host supplies and shows a dialog offering camera, gallery or
 * cancel, each of which leads to one of the host's launchers or to a null answer.
 */
package cz.garrimex.hry.user.ui.widget

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.garrimex.hry.R

internal interface FileChooserHost {
    val webView: WebView?
    val cameraLauncher: ActivityResultLauncher<String>
    val galleryLauncher: ActivityResultLauncher<String>
    /**
     * Passed to galleryLauncher, so by default the picker only offers images.
     */
    val acceptType: String
        get() = "image/*"
    val filePathCallback: ValueCallback<Array<Uri>>?

    fun showChooserDialog() {
        // Throws if webView is still null. Because the dialog is not cancelable, it can only be
        // closed through one of the three buttons.
        MaterialAlertDialogBuilder(webView!!.context, R.style.fileChooserDialog)
            .setTitle(R.string.fileChooserTitle)
            .setMessage(R.string.fileChooserMessage)
            .setCancelable(false)
            .setPositiveButton(R.string.fileChooserCamera) { _, _ ->
                cameraLauncher.launch(Manifest.permission.CAMERA)
            }
            .setNegativeButton(R.string.fileChooserGallery) { _, _ ->
                galleryLauncher.launch(acceptType)
            }
            .setNeutralButton(R.string.fileChooserCancel) { _, _ ->
                filePathCallback?.onReceiveValue(null)
            }
            .show()
    }
}
