/*
 * Builds the device label and player map that PriveVikService sends with createActivation.
 */
package privevik.client

import android.os.Build
import java.util.Locale

class PriveVikActivationComposer {
    fun getDeviceInfo(): String {
        val manufacturer = Build.MANUFACTURER.uppercase(Locale.getDefault())
        val model = Build.MODEL.uppercase(Locale.getDefault())

        // Maker AB with model AB 5 gives AB 5, while model X1 gives AB X1.
        return if (model.contains(manufacturer))
            model
        else
            "$manufacturer $model"
    }

    fun createPlayerParams(playerId: String, sessionToken: String): Map<String, String> {
        return mapOf("PlayerId" to playerId, "SessionToken" to sessionToken)
    }
}
