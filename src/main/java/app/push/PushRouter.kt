package app.push

import androidx.fragment.app.Fragment
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.push.DorsalinPayload

// Restarts the app's main screen with the push payload, closing the current activity.
fun Fragment.startFromPush(payload: DorsalinPayload?) {
    // The intent is built first because requireContext throws once the fragment is no longer
    // attached.
    val intent = MainActivity.createIntent(requireContext(), payload)
    requireActivity().finish()
    startActivity(intent)
}
