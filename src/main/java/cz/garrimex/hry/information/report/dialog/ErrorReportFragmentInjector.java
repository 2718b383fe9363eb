package cz.garrimex.hry.information.report.dialog;

public interface ErrorReportFragmentInjector {
  /**
   * HiltErrorReportDialogFragment casts its component to this type and injects the dialog once.
   */
  void injectErrorReportDialogFragment(ErrorReportDialogFragment errorReportDialogFragment);
}
