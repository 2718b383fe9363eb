/*
 * A requested consent change: the purpose, whether to add or remove it, and the purposes that
 * depend on it.
 */
package cz.garrimex.hry.settings

import cz.garrimex.bravovel.model.Purpose

data class ChangeConsentsPayload(
    val purpose: Purpose,
    val action: ConsentAction,
    val dependent: List<Purpose>
) {

    enum class ConsentAction {
        ADD, REMOVE;

        /**
         * Maps the action to the switch value: ADD checks it, REMOVE unchecks it.
         */
        fun shouldBeChecked(): Boolean = when (this) {
            ADD -> true
            REMOVE -> false
        }
    }
}
