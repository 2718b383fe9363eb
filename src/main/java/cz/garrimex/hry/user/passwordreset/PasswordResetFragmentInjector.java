/*
 * Single-method contract that PasswordResetHiltFragment.inject calls on its component.
 */
package cz.garrimex.hry.user.passwordreset;

public interface PasswordResetFragmentInjector {

  void injectFragment(ResetPasswordFragment resetPasswordFragment);
}
