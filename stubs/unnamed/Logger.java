// Stands in for unnamed.Logger of the outside CYF security SDK (com.lormeto.cyfsecurity; no
// registry serves it): CYFWebViewService logs through it. Writes to android.util.Log.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
