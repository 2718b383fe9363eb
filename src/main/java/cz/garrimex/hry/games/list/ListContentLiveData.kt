/*
 * Merges a screen state and banner/filter data into one GameEntityBase stream. Both inputs are
 * deduplicated first. Each input stores its latest value and calls updateContent. That method
 * turns a NamedState into banners-and-filters content and a DialogErrorState into an error entity.
 */
package cz.garrimex.hry.games.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import app.composite.BannersAndFilters
import app.composite.BannersAndFiltersEntity
import app.composite.DialogErrorEntity
import app.composite.GameEntityBase
import app.screenstate.DialogErrorState
import app.screenstate.NamedState
import app.screenstate.ScreenState
import app.ui.letIfNotNull2

class ListContentLiveData(
    distinctErrorViewLiveData: LiveData<ScreenState>,
    bannersAndFilters: LiveData<BannersAndFilters>
) : MediatorLiveData<GameEntityBase>() {

    private var contentState: ScreenState? = null
    /**
     * Starts from a default BannersAndFilters, so content can be emitted as soon as a NamedState
     * arrives, before any banner data does.
     */
    private var bannersAndFilters: BannersAndFilters = BannersAndFilters()

    init {
        // Equal consecutive states are dropped, so updateContent does not rerun for them.
        val distinctContentState = distinctErrorViewLiveData.distinctUntilChanged()
        addSource(distinctContentState) {
            contentState = it
            updateContent()
        }

        val distinctBannersAndFilters = bannersAndFilters.distinctUntilChanged()
        addSource(distinctBannersAndFilters) {
            this.bannersAndFilters = it
            updateContent()
        }
    }

    private fun updateContent() {
        letIfNotNull2(contentState, bannersAndFilters) {
            contentState, bannersAndFilters ->

            val entity = when (contentState) {
                is NamedState -> BannersAndFiltersEntity(bannersAndFilters)
                is DialogErrorState -> DialogErrorEntity(contentState)
                else -> null
            }

            // Any other state produces null and emits nothing, leaving the last value unchanged.
            entity?.let {
                setValue(it)
            }
        }
    }
}
