/*
 * Single-method contract that LoginHiltFragment.inject calls on its component.
 */
package cz.garrimex.hry.user.ui.login;

public interface LoginFragmentInjector {

  void injectFragment(LoginFragment loginFragment);
}
