package app.seldarel

import Cd.p_2
import cz.garrimex.hry.seldarel.model.ListType

interface SeldaRelRepository {

    fun setEntities(entities: List<SeldaRelUpdateEntity>)

    fun setStateAndType(state: ViewedState, type: ListType)

    /**
     * State and type are set first, then the entities, always in that order.
     */
    fun replaceEntities(state: ViewedState, type: ListType, entities: List<SeldaRelUpdateEntity>) {
        setStateAndType(state, type)
        setEntities(entities)
    }

    fun observeEntities(state: ViewedState, type: ListType): p_2<List<SeldaRelUpdateEntity>>
}
