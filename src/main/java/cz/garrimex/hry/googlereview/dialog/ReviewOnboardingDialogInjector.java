package cz.garrimex.hry.googlereview.dialog;

/**
 * The fragment component is cast to this type to inject ReviewOnboardingDialog.
 */
public interface ReviewOnboardingDialogInjector {
  void inject(ReviewOnboardingDialog reviewOnboardingDialog);
}
