/*
 * Holds the filter dialog's vendor list as LiveData and turns user actions into repository
 * Completables or Event-wrapped signals. The fragment observes vendors, dismissEvent and
 * searchEvent.
 */
package cz.garrimex.hry.games.filter

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import events.Event
import app.games.list.VendorItem

class FilterViewModel(
    private val filterRepository: FilterRepository
) : RxViewModel() {

    val vendors = MutableLiveData<List<VendorItem>>()

    val dismissEvent = MutableLiveData<Event<Unit>>()

    val searchEvent = MutableLiveData<Event<Unit>>()

    fun resetFilters() {
        subscribe(filterRepository.clearVendors())
    }

    fun loadVendors() {
        // Each list emitted by the repository stream replaces vendors.
        subscribe(filterRepository.observeVendors(), {
            vendors.value = it
        })
    }

    fun dismiss() {
        dismissEvent.value = Event(Unit)
    }

    fun applyFilters() {
        // dismiss() runs right after the save is subscribed, without waiting for it to complete.
        subscribe(filterRepository.saveVendors())
        dismiss()
    }

    fun toggleVendor(item: VendorItem) {
        subscribe(filterRepository.toggleVendor(item))
    }

    fun requestSearch() {
        searchEvent.value = Event(Unit)
    }
}
