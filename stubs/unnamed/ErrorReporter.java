// Stands in for unnamed.ErrorReporter of the outside CYF security SDK (com.lormeto.cyfsecurity; no
// registry serves it): SoLibraryInitProvider and CYFWebViewService report caught errors to it.
// The stand-in writes them with their stack trace to android.util.Log.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e(ErrorReporter.class.getSimpleName(), Log.getStackTraceString(error));
    }
}
