/*
 * Contract for storing and observing SeldaRel update entities per viewed state and list type. The
 * default replaceEntities calls setStateAndType first, then setEntities.
 */
package app.seldarel

import io.reactivex.rxjava3.core.Observable
import cz.garrimex.hry.seldarel.model.ListType

interface SeldaRelRepository {

    fun setEntities(entities: List<SeldaRelUpdateEntity>)

    fun setStateAndType(state: ViewedState, type: ListType)

    fun replaceEntities(state: ViewedState, type: ListType, entities: List<SeldaRelUpdateEntity>) {
        setStateAndType(state, type)
        setEntities(entities)
    }

    fun observeEntities(state: ViewedState, type: ListType): Observable<List<SeldaRelUpdateEntity>>
}
