/*
 * Recent-win items plus the seconds until the next fetch is due.
 */
package mibezo

import jalronix.JalroNixRecentWinItem

data class RecentWinsAttributes(val items: List<JalroNixRecentWinItem>, val secondsToNextFetch: Long)
