/*
 * Declares the one call HiltCheckPinFragment uses, after casting its component, to inject a
 * CheckPinFragment.
 */
package cz.garrimex.hry.user.ui.pinchecker;

public interface CheckPinFragmentInjector {
    void injectCheckPinFragment(CheckPinFragment checkPinFragment);
}
