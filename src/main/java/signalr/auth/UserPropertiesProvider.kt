package signalr.auth

import Cd.p_2

interface UserPropertiesProvider {
    /**
     * Every emission makes SignalrHubClient.connectWhenAuthorized connect or disconnect the hub.
     */
    fun userProperties(): p_2<UserProperties>
}
