/*
 * Writes an injected ApkInstaller and Tracker into the matching fields of an UpdateDialogFragment;
 * each static method sets exactly one field.
 */
package cz.garrimex.hry.splash.update.dialog;

import tracking.Tracker;
import update.ApkInstaller;

public final class UpdateDialogFragmentMembers {
	public static void injectApkInstaller(UpdateDialogFragment fragment, ApkInstaller apkInstaller) {
		fragment.apkInstaller = apkInstaller;
	}

	public static void injectTracker(UpdateDialogFragment fragment, Tracker tracker) {
		fragment.tracker = tracker;
	}
}
