package webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.hry.web.data.UrlWithHeaders
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The generic web page's state: the page and the headers it is loaded with, from the screen's
 * navigation arguments.
 */
class WebViewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val url = MutableStateFlow(WebViewFragmentArgs.fromSavedState(savedStateHandle).webArguments)

    fun url(): StateFlow<UrlWithHeaders> = url.asStateFlow()
}
