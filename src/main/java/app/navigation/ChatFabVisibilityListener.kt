package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Shows/hides the chat FAB based on the current destination.
// The FAB is hidden on the chat destination and otherwise shown only while the chat is minimized.
class ChatFabVisibilityListener(
    private val chatFab: FloatingActionButton,
    private val isChatMinimized: () -> Boolean
) : NavController.OnDestinationChangedListener {

    private val chatDestinationId = R.id.chatDestinationId

    init {
        // Starts hidden so the FAB stays off until the first destination change decides.
        chatFab.hide()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        chatFab.apply {
            // The chat check comes first, so the FAB stays hidden there even while the chat is
            // minimized.
            when {
                destination.id == chatDestinationId -> hide()
                isChatMinimized() -> show()
                else -> hide()
            }
        }
    }
}
