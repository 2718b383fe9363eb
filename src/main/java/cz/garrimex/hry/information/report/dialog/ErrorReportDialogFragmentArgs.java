/*
 * Reads the error report dialog's "reason" from a navigation Bundle. A missing key and a null
 * value fail in different ways.
 */
package cz.garrimex.hry.information.report.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import cz.garrimex.apilogs.api.model.Reason;

/**
 * Arguments of the error report dialog: the reason the report is offered for.
 */
public class ErrorReportDialogFragmentArgs implements NavArgs {
  private final Reason reason;

  private ErrorReportDialogFragmentArgs(Reason reason) {
    this.reason = reason;
  }

  public static ErrorReportDialogFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set before reading so the Bundle can rebuild the stored Reason with this
    // app's classes.
    bundle.setClassLoader(ErrorReportDialogFragmentArgs.class.getClassLoader());
    // This check catches only an absent key; a key that is present but maps to null passes here
    // and is caught below.
    if (!bundle.containsKey("reason")) {
      throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }
    Reason reason = (Reason) bundle.get("reason");
    if (reason == null) {
      throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
    }
    return new ErrorReportDialogFragmentArgs(reason);
  }

  public Reason getReason() {
    return reason;
  }
}
