package app.geolocation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

public class NavGraphProvider {
    public static NavDirections actionToLocationCheckIntroduction () {
        // Returns a new instance on every call, built from R.id.locationAction.
        return new ActionOnlyNavDirections(R.id.locationAction) ;
    }
}
