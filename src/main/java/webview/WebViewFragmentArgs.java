/*
 * Holds the navigation arguments for a web view fragment: one required UrlWithHeaders under the
 * key "webArguments", read from a SavedStateHandle or a Bundle. Both factories reject a missing
 * key or a null value with IllegalArgumentException, so every built instance holds a non-null
 * value. The value lives in a HashMap, and equals, hashCode and toString all read it through
 * getWebArguments.
 */
package webview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import cz.garrimex.hry.web.data.UrlWithHeaders;

import java.io.Serializable;
import java.util.HashMap;

public class WebViewFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever stored is "webArguments".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so the two static factories are the only way to get an instance.
   */
  private WebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromSavedState(SavedStateHandle savedStateHandle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // An absent key and a key holding null fail separately, with different messages.
    if (savedStateHandle.contains("webArguments")) {
      UrlWithHeaders webArguments;
      // The cast is checked at run time, so a stored value of another type throws
      // ClassCastException here.
      webArguments = (UrlWithHeaders) savedStateHandle.get("webArguments");
      if (webArguments == null) {
        throw new IllegalArgumentException("Argument \"webArguments\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webArguments", webArguments);
    } else {
      throw new IllegalArgumentException("Required argument \"webArguments\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // The class loader is set before reading so Parcelable values of app classes can be
    // unmarshalled from the bundle.
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("webArguments")) {
      UrlWithHeaders webArguments;
      // The test depends only on the class, so it gives the same answer on every call; only a
      // UrlWithHeaders that is neither Parcelable nor Serializable reaches the throw.
      if (Parcelable.class.isAssignableFrom(UrlWithHeaders.class) || Serializable.class.isAssignableFrom(UrlWithHeaders.class)) {
        webArguments = (UrlWithHeaders) bundle.get("webArguments");
      } else {
        throw new UnsupportedOperationException(UrlWithHeaders.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (webArguments == null) {
        throw new IllegalArgumentException("Argument \"webArguments\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webArguments", webArguments);
    } else {
      throw new IllegalArgumentException("Required argument \"webArguments\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public UrlWithHeaders getWebArguments() {
    return (UrlWithHeaders) arguments.get("webArguments");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    if (arguments.containsKey("webArguments") != that.arguments.containsKey("webArguments")) {
      return false;
    }
    // Comparison that handles null: two nulls count as equal, otherwise UrlWithHeaders.equals
    // decides.
    if (getWebArguments() != null ? !getWebArguments().equals(that.getWebArguments()) : that.getWebArguments() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a value whose hash is h gives 31 * 1 + h = 31 + h; a null value gives 31.
    result = 31 * result + (getWebArguments() != null ? getWebArguments().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "webArguments=" + getWebArguments()
        + "}";
  }
}
