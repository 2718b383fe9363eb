/*
 * Whether to show the consent bar; showing it carries an optional player id.
 */
package cz.garrimex.bravovel.model

sealed class ConsentBar {
    data class Display(val playerId: String?) : ConsentBar() {
        val isPlayerLogged: Boolean = playerId != null
    }

    data object DoNotDisplay : ConsentBar()
}
