// Stands in for unnamed.WebViewSession of the outside CYF security SDK (com.lormeto.cyfsecurity;
// no registry serves it): the session CYFWebViewService builds from its settings, starts and
// releases. The stand-in keeps the settings, and reports its start and its release to the callback.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewSession {
    public final AtomicBoolean released = new AtomicBoolean(false);

    private final AtomicBoolean started = new AtomicBoolean(false);

    private final Context context;
    private final String apiHost;
    private final String tag;
    private final String clientId;
    private final String clientSecret;
    private final String selectedFlags;
    private final SessionCallback callback;

    public WebViewSession(Context context, String apiHost, String tag, String clientId, String clientSecret,
            String selectedFlags, SessionCallback callback) {
        this.context = context;
        this.apiHost = apiHost;
        this.tag = tag;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.selectedFlags = selectedFlags;
        this.callback = callback;
    }

    public void start() {
        if (!released.get() && started.compareAndSet(false, true)) {
            callback.onStatusChanged(SessionStatus.STARTED);
        }
    }

    public void release() {
        if (released.compareAndSet(false, true)) {
            callback.onStatusChanged(SessionStatus.RELEASED);
        }
    }
}
