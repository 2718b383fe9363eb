/*
 * Declares one method that receives a SimpleLoginFragment to inject.
 */
package cz.garrimex.hry.user.ui.simplelogin;

public interface SimpleLoginInjector {

    void injectSimpleLogin(SimpleLoginFragment fragment);
}
