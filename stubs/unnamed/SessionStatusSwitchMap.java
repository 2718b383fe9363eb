// Stands in for unnamed.SessionStatusSwitchMap of the outside CYF security SDK
// (com.lormeto.cyfsecurity; no registry serves it): the compiler's switch table for the switch on
// SessionStatus in CYFWebViewService.dispatchAction (case 1 = STARTED, case 2 = RELEASED).
package unnamed;

public final class SessionStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$SessionStatus = new int[SessionStatus.values().length];

    static {
        $SwitchMap$unnamed$SessionStatus[SessionStatus.STARTED.ordinal()] = 1;
        $SwitchMap$unnamed$SessionStatus[SessionStatus.RELEASED.ordinal()] = 2;
    }

    private SessionStatusSwitchMap() {
    }
}
