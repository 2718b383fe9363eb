/*
 * Routes a failure to one of two handlers depending on whether the throwable is a network error;
 * implementers decide when to emit to events.
 */
package reports

import androidx.lifecycle.MutableLiveData
import app.screenstate.isNetworkError
import cz.garrimex.apilogs.api.model.Reason
import events.Event

interface ErrorReporter {
    val events: MutableLiveData<Event<Reason>>

    fun onGenericError(reason: Reason)
    fun onNetworkError(reason: Reason)

    fun report(throwable: Throwable, reason: Reason) =
        when {
            throwable.isNetworkError() -> onNetworkError(reason)
            else -> onGenericError(reason)
        }
}
