package cz.garrimex.hry.user.ui.widget

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import app.base2.ResourceIds2
import r6.b_2
import resources.StringRes

/**
 * Shared chooser dialog for web file inputs; implementers supply the view, both launchers and the
 * callback that gets the result.
 */
internal interface FileChooserHost {
    val webView: WebView?
    val cameraLauncher: ActivityResultLauncher<String>
    val galleryLauncher: ActivityResultLauncher<String>
    /**
     * Unless overridden, the gallery offers images only.
     */
    val acceptType: String
        get() = "image/*"
    val filePathCallback: ValueCallback<Array<Uri>>?

    fun showChooserDialog() {
        // webView must be set first, or the !! throws. Cancel answers the callback with null.
        b_2(webView!!.context, StringRes.string2)
            .J(ResourceIds2.fileChooserTitle)
            .A(ResourceIds2.fileChooserMessage)
            .x(false)
            .G(ResourceIds2.fileChooserCamera) { _, _ ->
                cameraLauncher.launch(Manifest.permission.CAMERA)
            }
            .C(ResourceIds2.fileChooserGallery) { _, _ ->
                galleryLauncher.launch(acceptType)
            }
            .E(ResourceIds2.fileChooserCancel) { _, _ ->
                filePathCallback?.onReceiveValue(null)
            }
            .s()
    }
}
