// Stands in for unnamed.SessionStatus of the outside CYF security SDK (com.lormeto.cyfsecurity; no
// registry serves it): the states a WebViewSession reports to CYFWebViewService.dispatchAction.
package unnamed;

public enum SessionStatus {
    STARTED,
    RELEASED
}
