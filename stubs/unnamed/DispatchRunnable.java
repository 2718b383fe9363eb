// Stands in for unnamed.DispatchRunnable of the outside CYF security SDK (com.lormeto.cyfsecurity;
// no registry serves it): the task CYFWebViewService.onStartCommand posts to the main thread with
// the start intent. It sets up the service's session and starts it.
package unnamed;

import android.content.Intent;

import com.lormeto.cyfsecurity.CYFWebViewService;

public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final CYFWebViewService service;
    private final Intent intent;
    private final boolean flag;

    public DispatchRunnable(int kind, CYFWebViewService service, Intent intent, boolean flag) {
        this.kind = kind;
        this.service = service;
        this.intent = intent;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (service.initSession()) {
            service.startSession();
        }
    }
}
