package cz.garrimex.hry.seldarel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The rewards hub's argument: the list to show first ("bonuses", "contests" or anything else for the
 * default), as the deep link's type query gives it.
 */
public class RewardsFragmentArgs implements NavArgs {
    private final String type;

    private RewardsFragmentArgs(String type) {
        this.type = type;
    }

    @NonNull
    public static RewardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(RewardsFragmentArgs.class.getClassLoader());
        String type = bundle.getString("type");
        return new RewardsFragmentArgs(type == null ? "" : type);
    }

    @NonNull
    public String getType() {
        return type;
    }
}
