package app.geolocation;

import app.base2.ResourceIds;

public class NavGraphProvider {
    public static L2.t_2 createNavGraph () {
        // Returns a new instance on every call, built from ResourceIds.locationAction.
        return new L2.a_2(ResourceIds.locationAction) ;
    }
}
