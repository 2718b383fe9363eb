package adapter.compose

import cz.garrimex.hry.R
import jalronix.JalroNixTab
import jalronix.JalroNixTitle

class JalroNixTitleState(private val item: JalroNixTitle) {
    /**
     * Both lookups are exhaustive whens with no else, so a new JalroNixTab fails compilation until
     * mapped here.
     */
    fun getTitleRes() = when (item.type) {
        JalroNixTab.RECENT -> R.drawable.recentIcon
        JalroNixTab.WEEK_HIGHEST -> R.drawable.weekHighestIcon
    }

    fun getSubtitleRes() = when (item.type) {
        JalroNixTab.RECENT -> R.string.recentSubtitle
        JalroNixTab.WEEK_HIGHEST -> R.string.weekHighestSubtitle
    }
}
