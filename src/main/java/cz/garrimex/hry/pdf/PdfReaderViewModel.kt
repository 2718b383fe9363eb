/*
 * Relays the PDF URL and viewer errors to the fragment's observers as Event-wrapped LiveData.
 */
package cz.garrimex.hry.pdf

import androidx.lifecycle.MutableLiveData
import events.Event
import app.rx.RxViewModel

class PdfReaderViewModel : RxViewModel() {
    val urlLiveData = MutableLiveData<Event<String>>()
    val errorLiveData = MutableLiveData<Event<Exception>>()

    /**
     * postValue lets viewer callbacks report from any thread.
     */
    fun postError(exception: Exception) {
        errorLiveData.postValue(Event(exception))
    }

    fun postUrl(updatedUrl: String) {
        urlLiveData.setValue(Event(updatedUrl))
    }
}
