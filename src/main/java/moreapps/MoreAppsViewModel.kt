/*
 * Exposes every MoreAppsItem in declaration order as state. A click becomes a one-shot Event on
 * the LiveData that belongs to the chosen app.
 */
package moreapps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The more-apps list and which app was chosen; the screen builds the app's address.
 */
class MoreAppsViewModel : RxViewModel() {
    /**
     * Seeded once from the enum entries and never changed afterwards.
     */
    private val items = MutableStateFlow(MoreAppsItem.entries.toList())
    private val firstApp = MutableLiveData<Event<Unit>>()
    private val secondApp = MutableLiveData<Event<Unit>>()

    fun itemsState(): StateFlow<List<MoreAppsItem>> = items.asStateFlow()

    fun firstAppEvent(): LiveData<Event<Unit>> = firstApp

    fun secondAppEvent(): LiveData<Event<Unit>> = secondApp

    /**
     * The when covers every enum entry, so a new entry needs its own branch and event. Setting
     * value must happen on the main thread.
     */
    fun onItemClicked(item: MoreAppsItem) {
        when (item) {
            MoreAppsItem.FIRST_APP -> firstApp.value = Event(Unit)
            MoreAppsItem.SECOND_APP -> secondApp.value = Event(Unit)
        }
    }
}
