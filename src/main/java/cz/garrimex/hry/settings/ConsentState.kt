/*
 * Possible states of a consent switch; ConsentSwitchState starts at LOADING.
 */
package cz.garrimex.hry.settings

enum class ConsentState {

    ALLOWED,
    REVOKED,
    DISABLED,
    LOADING;
}
