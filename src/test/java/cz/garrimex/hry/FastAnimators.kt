package cz.garrimex.hry

import android.animation.ValueAnimator
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Runs animators a hundred times faster in every test, as a device set up for UI tests shortens them. Robolectric moves
 * the clock on by a frame for each frame an animator asks for while the looper idles, so the lobby banner tab's 5 s
 * progress moved the clock on by 5 s within one idle, and a snackbar shown over the lobby timed out before a test could
 * look. Animators still run (switched off altogether, the exclusion notice after login showed no text). Listed in
 * META-INF/services.
 */
class FastAnimators : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = ValueAnimator.setDurationScale(0.01f)
}
