// Stands in for unnamed.SessionCallback of the outside CYF security SDK (com.lormeto.cyfsecurity;
// no registry serves it): a WebViewSession reports its state changes through it to the
// CYFWebViewService that made it.
package unnamed;

import com.lormeto.cyfsecurity.CYFWebViewService;

public final class SessionCallback {
    private final CYFWebViewService service;

    public SessionCallback(CYFWebViewService service) {
        this.service = service;
    }

    public void onStatusChanged(SessionStatus status) {
        CYFWebViewService.dispatchAction(service, status);
    }
}
