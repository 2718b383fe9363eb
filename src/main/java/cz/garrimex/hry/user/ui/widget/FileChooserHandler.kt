/*
 * Connects a WebView file-chooser request to either the camera or a multi-item content picker, and
 * returns the chosen URIs through filePathCallback. The camera path runs in order: it asks for the
 * camera permission, then creates a temporary image file, stores its URI in cameraImageUri and
 * starts the camera intent, and the camera result returns that stored URI. Each failed camera step
 * reports null. All launchers are registered in the constructor, so the handler has to be built
 * while the fragment is being initialised.
 */
package cz.garrimex.hry.user.ui.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ui.createCameraIntent
import app.ui.createTempImageFile
import app.ui.getUriForFile2

internal class FileChooserHandler(fragment: Fragment) : FileChooserHost {
    override var webView: WebView? = null
    /**
     * Holds the temp file URI between launching the camera and receiving its result. It is empty
     * until the first launch.
     */
    private var cameraImageUri = ""
    private val cameraResultLauncher: ActivityResultLauncher<Intent> =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val results = if (result.resultCode == Activity.RESULT_OK) {
                    // The camera writes into the prepared file, so the stored URI is returned
                    // instead of data read from the result.
                    arrayOf(Uri.parse(cameraImageUri))
                } else null

                filePathCallback?.onReceiveValue(results)
            }

    private val permissionRequestLauncher: ActivityResultLauncher<String> =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
                if (permissionGranted) {
                    val context = fragment.context

                    // Without a context or a temporary image file the chooser is cancelled
                    context?.let {
                        context.createTempImageFile()
                                ?.getUriForFile2(context)
                                ?.let { uri ->
                                    cameraImageUri = uri.toString()
                                    cameraResultLauncher.launch(createCameraIntent(uri))
                                } ?: cancelFileChooser()
                    } ?: cancelFileChooser()
                } else {
                    cancelFileChooser()
                }
            }

    /**
     * Takes the MIME type and opens a multi-item picker. Cancelling it gives an empty list, which
     * is passed on as an empty array rather than null.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
            fragment.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
                filePathCallback?.onReceiveValue(uris.toTypedArray())
            }

    /**
     * Must be set before showChooserDialog, because every launcher callback answers through it.
     */
    override var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Launching with the camera permission starts the permission, file and camera chain above.
     */
    override val cameraLauncher: ActivityResultLauncher<String>
        get() = permissionRequestLauncher

    override val galleryLauncher: ActivityResultLauncher<String>
        get() = permissionLauncher

    private fun cancelFileChooser() =
            filePathCallback?.onReceiveValue(null)
}
