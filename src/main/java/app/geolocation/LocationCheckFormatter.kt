/*
 * Maps each LocationCheckState to what the location-check card shows: the title, the body, the
 * primary button label, the title color, and whether each of the two buttons appears. Every
 * function is a single when over the state with no else branch, so adding a state forces each
 * mapping here to be updated. All functions are @Composable, including the two visibility checks,
 * so they can only be called during composition; the text functions read resources through
 * stringResource. LOCATION_UNAVAILABLE and LOCATION_PERMISSIONS_REVOKED get identical results from
 * every function here and differ on screen only by their animation.
 */
package app.geolocation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.cream
import app.theme.fog
import app.theme.silver
import cz.garrimex.hry.R

object LocationCheckFormatter {

    @Composable
    fun isPrimaryButtonVisible(screenType: LocationCheckState): Boolean {
        return when (screenType) {
            LocationCheckState.LOCATION_VALID,
            LocationCheckState.LOCATION_INVALID,
            LocationCheckState.LOCATION_CHECK_FAIL,
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckState.LOCATION_UNAVAILABLE -> true
            // WAITING has no primary button, so LocationCheckScreen never displays the WAITING
            // branch of getPrimaryButtonTitle.
            LocationCheckState.WAITING -> false
        }
    }

    @Composable
    fun isSecondaryButtonVisible(screenType: LocationCheckState): Boolean {
        return when (screenType) {
            LocationCheckState.LOCATION_VALID,
            LocationCheckState.WAITING,
            LocationCheckState.LOCATION_INVALID,
            LocationCheckState.LOCATION_CHECK_FAIL -> false
            // Both of these states also return true from isPrimaryButtonVisible, so the secondary
            // button never appears without the primary one.
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckState.LOCATION_UNAVAILABLE -> true
        }
    }

    @Composable
    fun getBody(screenType: LocationCheckState): String {
        return when (screenType) {
            LocationCheckState.LOCATION_VALID -> stringResource(R.string.location_valid_body)
            LocationCheckState.WAITING -> stringResource(R.string.location_waiting_body)
            LocationCheckState.LOCATION_INVALID -> stringResource(R.string.location_invalid_body)
            LocationCheckState.LOCATION_CHECK_FAIL -> stringResource(R.string.location_check_fail_body)
            LocationCheckState.LOCATION_UNAVAILABLE,
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED -> stringResource(R.string.location_unavailable_body)
        }
    }

    @Composable
    fun getTitle(screenType: LocationCheckState): String {
        return when (screenType) {
            LocationCheckState.LOCATION_VALID -> stringResource(R.string.location_valid_title)
            LocationCheckState.WAITING -> stringResource(R.string.location_waiting_title)
            LocationCheckState.LOCATION_INVALID -> stringResource(R.string.location_invalid_title)
            LocationCheckState.LOCATION_CHECK_FAIL -> stringResource(R.string.location_check_fail_title)
            LocationCheckState.LOCATION_UNAVAILABLE,
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED -> stringResource(R.string.location_unavailable_title)
        }
    }

    @Composable
    fun getPrimaryButtonTitle(screenType: LocationCheckState): String {
        return when (screenType) {
            LocationCheckState.LOCATION_VALID -> stringResource(R.string.location_valid_button)
            LocationCheckState.WAITING -> ""
            // LOCATION_CHECK_FAIL reuses the invalid-location button label, even though it has its
            // own title and body.
            LocationCheckState.LOCATION_INVALID, LocationCheckState.LOCATION_CHECK_FAIL -> stringResource(R.string.location_invalid_button)
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckState.LOCATION_UNAVAILABLE -> stringResource(R.string.location_unavailable_button)
        }
    }

    @Composable
    fun getTitleColor(screenType: LocationCheckState): Color {
        return when (screenType) {
            LocationCheckState.LOCATION_VALID -> silver
            LocationCheckState.WAITING -> cream
            // All four remaining states share fog; only LOCATION_VALID and WAITING get a color of
            // their own.
            LocationCheckState.LOCATION_INVALID,
            LocationCheckState.LOCATION_CHECK_FAIL,
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckState.LOCATION_UNAVAILABLE -> fog
        }
    }
}
