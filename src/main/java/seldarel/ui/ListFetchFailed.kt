/*
 * An error entry with view type 101 that records a screen state together with the list type whose
 * fetch failed.
 */
package seldarel.ui

import app.screenstate.ScreenState
import cz.garrimex.hry.seldarel.model.ListType

class ListFetchFailed(
    val errorState: ScreenState,
    val listType: ListType,
) : DiffableItem2 {

    override val viewType: Int get() =
        101

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListFetchFailed) return false

        if (errorState != other.errorState) return false
        if (listType != other.listType) return false

        return true
    }

    /**
     * isSameItem needs equal errorState and listType, while isContentSame accepts any other
     * ListFetchFailed regardless of its fields.
     */
    override fun isSameItem(other: DiffableItem2): Boolean =
        other == this

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is ListFetchFailed

    override fun hashCode(): Int {
        var result = errorState.hashCode()
        result = 31 * result + listType.hashCode()
        return result
    }

    override fun toString(): String =
        "ListFetchFailed(errorState=$errorState, listType=$listType)"
}
