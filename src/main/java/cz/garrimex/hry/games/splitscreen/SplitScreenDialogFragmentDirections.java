/*
 * Builds the navigation action to the game detail screen. The chosen GameDetailArgument travels as
 * a Parcelable under "gameDetailArg".
 */
package cz.garrimex.hry.games.splitscreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;
import cz.garrimex.hry.games.detail.model.GameDetailArgument;

/**
 * A split-screen game's variants' way out: the chosen variant's game screen.
 */
public final class SplitScreenDialogFragmentDirections {
    /**
     * Only static factories are used; no instance is ever created.
     */
    private SplitScreenDialogFragmentDirections() {
    }

    public static NavDirections actionToGameDetail(@NonNull GameDetailArgument gameDetailArg) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("gameDetailArg", gameDetailArg);
        // Every call to getArguments returns the same Bundle built above, so a change made to it
        // is seen by later calls.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.actionToGameDetail;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
