/*
 * Reads the required integer bonusId from a navigation Bundle into a private map and exposes it
 * through getBonusId. Equality, hashing and toString all depend on that one value. Instances come
 * only from fromBundle, because the constructor is private.
 */
package cz.garrimex.hry.bonuses.detail;

import android.os.Bundle;

import java.util.HashMap;

public class BonusDetailFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();

    private BonusDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static BonusDetailFragmentArgs fromBundle(Bundle bundle) {
        BonusDetailFragmentArgs __outArgs = new BonusDetailFragmentArgs();
        // The class loader is set before any value is read, so unparcelling the bundle resolves
        // this app's classes.
        bundle.setClassLoader(BonusDetailFragmentArgs.class.getClassLoader());
        // A missing key throws instead of falling back to a default, because none is declared.
        // Without this check, getBonusId would later unbox a null.
        if (bundle.containsKey("bonusId")) {
            int bonusId;
            bonusId = bundle.getInt("bonusId");
            __outArgs.arguments.put("bonusId", bonusId);
        } else {
            throw new IllegalArgumentException("Required argument \"bonusId\" is missing and does not have an android:defaultValue");
        }
        return __outArgs;
    }

    public int getBonusId() {
        // The cast unboxes the stored Integer, which fromBundle always puts in the map.
        return (int) arguments.get("bonusId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BonusDetailFragmentArgs that = (BonusDetailFragmentArgs) object;
        if (arguments.containsKey("bonusId") != that.arguments.containsKey("bonusId")) {
            return false;
        }
        if (getBonusId() != that.getBonusId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, bonusId 7 gives 31 * 1 + 7 = 38.
        result = 31 * result + getBonusId();
        return result;
    }

    @Override
    public String toString() {
        return "BonusDetailFragmentArgs{"
                + "bonusId=" + getBonusId()
                + "}";
    }
}
