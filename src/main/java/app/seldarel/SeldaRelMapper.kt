/*
 * Converts ListType and ViewedState to and from their string values. A null input gives null, and
 * a string that matches no entry also gives null.
 */
package app.seldarel

import cz.garrimex.hry.seldarel.model.ListType

class SeldaRelMapper {

    fun listTypeToValue(type: ListType?): String? = type?.value

    fun viewedStateFromValue(value: String?): ViewedState? = ViewedState.values().find { entry -> entry.value == value }

    fun viewedStateToValue(state: ViewedState?) = state?.value

    fun listTypeFromValue(value: String?): ListType? = ListType.values().find { entry -> entry.value == value }
}
