/*
 * Declares the entry point BaseHiltDialogFragment casts its generated component to for injection.
 */
package cz.garrimex.hry.splash.update.dialog;

public interface UpdateDialogInjector {
	void inject(UpdateDialogFragment fragment);
}
