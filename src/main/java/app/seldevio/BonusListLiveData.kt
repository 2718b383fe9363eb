/*
 * Turns each new item list into a screen view chosen by the type of the first item, and emits only
 * when that view changes.
 */
package app.seldevio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import bonus2.BonusLinkItem
import seldarel.ui.DiffableItem
import seldarel.ui.DiffableItem2
import seldarel.ui.ListFetchFailed
import cz.garrimex.hry.seldarel.model.ListType

/**
 * [MediatorLiveData] used to detect changes between [BonusLinkItem], [DiffableItem] and [ListFetchFailed] items
 * at the head of the observed list
 */
class BonusListLiveData(items: LiveData<List<DiffableItem2>>): MediatorLiveData<SeldaRelScreenView>() {

    private var currentState: SeldaRelScreenView? = null

    init {
        addSource(items, ::onItemsChanged)
    }

    fun onItemsChanged(list: List<DiffableItem2>) {
        // An empty list, or a first item of any other type, gives null.
        val newData = when (val firstData: DiffableItem2? = list.firstOrNull()) {
            is BonusLinkItem -> SeldaRelScreenView(
                listType = ListType.BONUSES,
                error = null
            )
            is DiffableItem -> SeldaRelScreenView(
                listType = ListType.CONTESTS,
                error = null
            )
            is ListFetchFailed -> SeldaRelScreenView(
                listType = firstData.listType,
                error = firstData.errorState
            )
            else -> null
        }

        if (currentState != newData) {
            currentState = newData
            // A null result is recorded as the current state but never emitted, so observers keep
            // the previous value. For example, BONUSES, then an empty list, then BONUSES again
            // emits BONUSES a second time, because the state was reset to null in between.
            newData?.let(::setValue)
        }
    }
}
