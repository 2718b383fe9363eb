package cz.garrimex.hry.pdf;

/**
 * Injects dependencies into a {@link PdfReaderFragment}.
 */
public interface PdfReaderFragmentInjector {
  /**
   * Fills the injected members of the given fragment; called from its base class inject.
   */
  void inject(PdfReaderFragment fragment);
}
