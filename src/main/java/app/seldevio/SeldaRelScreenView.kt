/*
 * Screen state that pairs the shown list type with an optional error state.
 */
package app.seldevio

import app.screenstate.ScreenState
import cz.garrimex.hry.seldarel.model.ListType

data class SeldaRelScreenView(
    val listType: ListType,
    val error: ScreenState? = null,
)
