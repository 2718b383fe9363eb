/*
 * Each one-argument method passes a null throwable to its two-argument form. That form checks
 * isLoggable with the Android priority (2 verbose through 6 error) before writing. Debug, info and
 * verbose go to android.util.Log, while error and warn are handed to q0_2.
 */
package crashreporting;

import android.util.Log;

import io.sentry.android.core.q0_2;

/** Logs to logcat under a fixed tag, filtered by a minimum level. */
public class CrashlyticsLogger {
  static final CrashlyticsLogger LOGGER = new CrashlyticsLogger("FirebaseCrashlytics");
  private final String tag;
  private int level;

  public CrashlyticsLogger(String tag) {
    this.tag = tag;
    // Starts at 4, the info priority, so info, warn and error pass by default.
    this.level = 4;
  }

  private boolean isLoggable(int level) {
    // Either test suffices: with level 4, a debug call (3) is written only if Log.isLoggable
    // enables debug for this tag.
    return this.level <= level || Log.isLoggable(this.tag, level);
  }

  public static CrashlyticsLogger getInstance() {
    return LOGGER;
  }

  public void debug(String debug) {
    debug(debug, null);
  }

  public void debug(String debug, Throwable data) {
    if (this.isLoggable(3)) {
      Log.d(this.tag, debug, data);
    }
  }

  public void error(String error) {
    error(error, null);
  }

  public void error(String error, Throwable data) {
    if (this.isLoggable(6)) {
      q0_2.e(this.tag, error, data);
    }
  }

  public void info(String info) {
    info(info, null);
  }

  public void info(String info, Throwable data) {
    if (this.isLoggable(4)) {
      Log.i(this.tag, info, data);
    }
  }

  public void verbose(String verbose) {
    verbose(verbose, null);
  }

  public void verbose(String info, Throwable verbose) {
    if (this.isLoggable(2)) {
      Log.v(this.tag, info, verbose);
    }
  }

  public void warn(String warning) {
    warn(warning, null);
  }

  public void warn(String warn, Throwable warning) {
    if (this.isLoggable(5)) {
      q0_2.g(this.tag, warn, warning);
    }
  }
}
