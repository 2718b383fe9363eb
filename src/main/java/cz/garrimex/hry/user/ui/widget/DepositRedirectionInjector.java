/*
 * Declares one method that receives a DepositRedirectionDialog to inject.
 */
package cz.garrimex.hry.user.ui.widget;

public interface DepositRedirectionInjector {

    void injectDepositRedirection(DepositRedirectionDialog fragment);
}
