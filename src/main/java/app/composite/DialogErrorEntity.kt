package app.composite

import app.screenstate.ScreenState

/**
 * The games list's error state, shown in place of the content.
 */
data class DialogErrorEntity(val state: ScreenState) : GameEntityBase()
