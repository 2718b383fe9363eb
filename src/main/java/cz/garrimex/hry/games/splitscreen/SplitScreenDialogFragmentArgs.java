/*
 * Reads the split-screen dialog's navigation argument "id" from a Bundle into an immutable holder.
 */
package cz.garrimex.hry.games.splitscreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * A split-screen game's variants argument: the split-screen game's id, required.
 */
public class SplitScreenDialogFragmentArgs implements NavArgs {
    private final int id;

    private SplitScreenDialogFragmentArgs(int id) {
        this.id = id;
    }

    @NonNull
    public static SplitScreenDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // containsKey is checked first because getInt returns 0 for an absent key, and that 0
        // would pass as a real id.
        if (!bundle.containsKey("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return new SplitScreenDialogFragmentArgs(bundle.getInt("id"));
    }

    public int getId() {
        return id;
    }
}
