/*
 * Combines two LiveData sources into one Boolean that is true only when at least one filter is
 * active and the filters are reported as not attached. Each source caches its latest value and
 * triggers a recompute.
 */
package cz.garrimex.hry.games.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.games.list.VendorItem

class FilterVisibilityLiveData(
    activeFilters: LiveData<List<VendorItem>>,
    areFiltersAttached: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    private var activeFilters: List<VendorItem>? = null
    private var areFiltersAttached: Boolean? = null

    init {
        addSource(activeFilters) {
            this.activeFilters = it
            updateVisibility()
        }

        addSource(areFiltersAttached) {
            this.areFiltersAttached = it
            updateVisibility()
        }
    }

    private fun updateVisibility() {
        // A null list counts as empty. Comparing with false means that no value yet for attachment
        // also yields false.
        setValue(activeFilters.orEmpty().isNotEmpty() && areFiltersAttached == false)
    }
}
