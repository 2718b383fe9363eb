/*
 * Reads the PDF reader's "url" argument from a Bundle into an immutable holder.
 */
package cz.garrimex.hry.pdf;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The PDF reader's argument: the URL of the document, required.
 */
public class PdfReaderArgs implements NavArgs {
  private final String url;

  private PdfReaderArgs(String url) {
    this.url = url;
  }

  public static PdfReaderArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(PdfReaderArgs.class.getClassLoader());
    // getString returns null both for a missing key and for a null value, so both cases throw the
    // same error below.
    String url = bundle.getString("url");
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    return new PdfReaderArgs(url);
  }

  public String getUrl() {
    return url;
  }
}
