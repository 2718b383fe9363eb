/*
 * Turns a chosen deposit method into either a session payload or a widget URL. Card deposits are
 * sent straight out with the dialog's player id and token. PayPal and transfer first read the
 * stored users once, then build the widget URL with query parameters and publish it on
 * uriLiveData. Any other argument is ignored.
 */
package cz.garrimex.hry.user.ui.widget

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.hry.R
import deposit.depositValue
import events.Event
import app.rx.RxViewModel
import app.user.UserRepository
import app.utils.UrlBuilder

class WidgetViewModel(
    private val uriFormatter: UrlBuilder,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : RxViewModel() {

    private val widgetArgs = DepositRedirectionDialogArgs.fromSavedState(savedStateHandle)

    val uriLiveData = MutableLiveData<Event<Uri>>()
    val depositLiveData = MutableLiveData<Event<WidgetSessionPayload>>()

    private fun loadPaymentUri(widgetArgument: String) {
        val single = userRepository.observeUsers()
            .firstOrError()

        subscribe(single, {
            // Only the paypal and transfer arguments reach this point, and both are in the
            // parser's list, so parse does not throw here.
            val widget = WidgetArguments.parse(widgetArgument)
            val uriWithValues = uriFormatter.buildUrl(
                R.string.widgetUrl,
                optionalQueryParams = buildMap {
                    // The widget's value selects which widget the page opens.
                    put("NeoDL", widget.value)
                    // The session token is only sent when one is known
                    (widgetArgs.sessionToken ?: it.firstOrNull()?.token)?.let { token ->
                        put("SessionToken", token)
                    }
                    // paymentid is added only when the widget maps to a deposit value.
                    widget.depositValue()?.let { value ->
                        put("paymentid", value)
                    }
                },
                externalPlayerId = widgetArgs.playerId
            )

            // Set inside the subscription callback, so observers get the URL only after the user
            // list has been read.
            uriLiveData.value = Event(uriWithValues)
        })
    }

    // Card deposits are handed over as a session payload, other deposits as a widget URL
    fun onDepositMethodClick(widgetArgument: String) = when (widgetArgument) {
        "deposit_card" -> depositLiveData.setValue(
            Event(
                WidgetSessionPayload(
                    widgetArgument,
                    widgetArgs.playerId,
                    widgetArgs.sessionToken
                )
            )
        )

        "deposit_paypal",
        "deposit_transfer" -> loadPaymentUri(widgetArgument)

        else -> Unit
    }
}
