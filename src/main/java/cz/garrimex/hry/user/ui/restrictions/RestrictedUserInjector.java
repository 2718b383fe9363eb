/*
 * Declares one method that receives a RestrictedUserDialogFragment to inject.
 */
package cz.garrimex.hry.user.ui.restrictions;

public interface RestrictedUserInjector {

    void inject(RestrictedUserDialogFragment object);
}
