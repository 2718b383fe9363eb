/*
 * Exposes one flag whose isEnabled() returns true unconditionally.
 */
package cz.garrimex.hry.splash.update.dialog;

public final class SplashFlags {
	public static boolean isEnabled() {
		return true;
	}
}
