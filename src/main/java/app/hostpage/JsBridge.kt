/*
 * Receives JSON event strings from page JavaScript, parses them with Gson and maps each known
 * event name to one PageEventListener call. Malformed JSON is swallowed, unknown names are
 * ignored, and subclasses can override dispatchEvent to change the mapping.
 */
package app.hostpage

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import cz.garrimex.hostpage.model.EventName
import cz.garrimex.hostpage.model.JsEvent
import cz.garrimex.hostpage.model.JsEventData
import webview2.PageEventListener

open class JsBridge(
    private val gson: Gson,
    private val hostPageJsCallback: PageEventListener,
    private val isDebuggable: Boolean,
) {

    private fun onIdleState(eventData: JsEventData?) {
        // Closes only when data is present and reports the idle state; null data or any other
        // state does nothing.
        if (eventData?.isIdleState() == true) {
            hostPageJsCallback.onClose()
        }
    }

    private fun forwardEventData(eventData: JsEventData?) {
        // Events without data are dropped rather than forwarded with empty values.
        if (eventData == null) return

        hostPageJsCallback.onCustomEvent(
            eventData.key,
            eventData.customInfo
        )
    }

    private fun logEvent(event: String) {
        if (isDebuggable) {
            Log.d("HostPageEvent", event)
        }
    }

    /**
     * WebView calls this on its own background thread, not the main thread, so listener callbacks
     * run on that thread too.
     */
    @JavascriptInterface
    fun sendEvent(event: String) {
        try {
            // Logs the raw text before parsing, so malformed events still show up in debug logs.
            logEvent(event)
            val jsEvent: JsEvent = gson.fromJson(event, JsEvent::class.java)
            dispatchEvent(jsEvent)
        } catch (syntaxException: JsonSyntaxException) {
            // malformed events are ignored
        }
    }

    protected open fun dispatchEvent(event: JsEvent) {
        // Each listed name triggers exactly one listener call; names not listed fall through to
        // the empty else branch.
        when (event.eventName) {
            EventName.SHOW_CHAT -> hostPageJsCallback.onPageFinished()
            EventName.STATE_CHANGE -> onIdleState(event.eventData)
            EventName.RELOAD -> hostPageJsCallback.onBack()
            EventName.OPEN_PAGE -> forwardEventData(event.eventData)
            EventName.ON_DEPOSIT_ABORTED -> hostPageJsCallback.onPageStarted()
            EventName.DEPOSIT_SUCCEEDED -> hostPageJsCallback.onReload()
            EventName.DEPOSIT_TIMEOUT -> hostPageJsCallback.onLoadError()
            else -> { /* Do nothing */ }
        }
    }

    class JsBridgeFactory(private val gson: Gson) {
        fun create(
            callback: PageEventListener,
            isDebuggable: Boolean
        ): JsBridge {
            return JsBridge(gson, callback, isDebuggable)
        }
    }
}
