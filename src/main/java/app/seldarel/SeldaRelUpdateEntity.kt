/*
 * An immutable record pairing an id with a list type and viewed state, read only through getter
 * methods.
 */
package app.seldarel

import cz.garrimex.hry.seldarel.model.ListType

data class SeldaRelUpdateEntity(
    private val id: String,
    private val type: ListType,
    private val viewedState: ViewedState
) {

    fun getEntityId() = id

    fun getType() = type

    fun getViewedState() = viewedState

    companion object
}
