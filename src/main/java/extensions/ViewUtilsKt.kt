/*
 * View helpers for WebViews, switches and touch checks.
 */
package extensions

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import chat.ChatInteractor
import chat.ChatJsBridge
import com.google.android.material.switchmaterial.SwitchMaterial
import cz.garrimex.hry.R

fun WebView.addJsBridge(interactor: ChatInteractor) {
    // Page scripts reach the bridge under the name generalIntegration.
    addJavascriptInterface(ChatJsBridge(interactor), "generalIntegration")
}

@SuppressLint("ClickableViewAccessibility")
fun SwitchMaterial.enableTouchMoveListener() {
    // Returning true consumes only move events, so the switch cannot be dragged while down and up
    // still reach it.
    setOnTouchListener { _, event -> event.isMoveEvent }
}

private val MotionEvent.isMoveEvent
    get() = actionMasked == MotionEvent.ACTION_MOVE

fun WebView.setWebBackground() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.common_background))
}

fun MotionEvent.isTouchInside(view: View): Boolean {
    // Event coordinates are offset by the view's left and top: left 10, right 110, x 5 gives 15,
    // inside.
    val rect = Rect(view.left, view.top, view.right, view.bottom)
    return rect.contains((view.left + this.x).toInt(), (view.top + this.y).toInt())
}
