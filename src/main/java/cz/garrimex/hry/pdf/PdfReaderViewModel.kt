package cz.garrimex.hry.pdf

import androidx.lifecycle.z_2
import events.Event
import app.rx.RxViewModel

class PdfReaderViewModel : RxViewModel() {
    /**
     * Both URL and error are wrapped in an Event before observers see them.
     */
    val urlLiveData = z_2<Event<String>>()
    val errorLiveData = z_2<Event<Exception>>()

    fun postError(exception: Exception) {
        errorLiveData.m(Event(exception))
    }

    fun postUrl(updatedUrl: String) {
        urlLiveData.o(Event(updatedUrl))
    }
}
