/*
 * Empty final class with no members, adding no behaviour to the package.
 */
package cz.garrimex.hry.user.ui.pinchecker;

public final class CheckPinFragmentStub {
}
