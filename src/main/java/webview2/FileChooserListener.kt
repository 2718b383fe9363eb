/*
 * Callback to show a file chooser, given a nullable ValueCallback for the chosen Uris.
 */
package webview2

import android.net.Uri
import android.webkit.ValueCallback

interface FileChooserListener {
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)
}
