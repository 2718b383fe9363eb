/*
 * Contract for receiving rotary scrolling: one call when scrolling starts and one per scroll
 * event, each returning a Boolean.
 */
package input.rotary

import ui.alignment.FrameworkPreferences

/**
 * A listener for rotary events.
 */
public interface RotaryScrollListener : FrameworkPreferences {
    public fun onRotaryScrollStarted(event: RotaryScrollEvent): Boolean

    public fun onRotaryScroll(event: RotaryScrollEvent): Boolean
}
