package utils

import androidx.fragment.app.Fragment
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import mirazo.ScreenConfig

/**
 * Tracking config of a screen shown by this fragment: the hosting activity, the given screen name
 * and vertical. The fragment must be attached.
 */
fun Fragment.screenName(name: String, verticalCode: VerticalCode): ScreenConfig =
    ScreenConfig(requireActivity().javaClass.simpleName, name, verticalCode)
