package adapter.compose

import app.base2.DrawableIds
import app.base2.ResourceIds2
import jalronix.JalroNixTab
import jalronix.JalroNixTitle

class JalroNixTitleState(private val item: JalroNixTitle) {
    /**
     * Both lookups are exhaustive whens with no else, so a new JalroNixTab fails compilation until
     * mapped here.
     */
    fun getTitleRes() = when (item.type) {
        JalroNixTab.RECENT -> DrawableIds.recentIcon
        JalroNixTab.WEEK_HIGHEST -> DrawableIds.weekHighestIcon
    }

    fun getSubtitleRes() = when (item.type) {
        JalroNixTab.RECENT -> ResourceIds2.recentSubtitle
        JalroNixTab.WEEK_HIGHEST -> ResourceIds2.weekHighestSubtitle
    }
}
