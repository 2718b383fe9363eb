/*
 * Picks one of three badge drawables from a list position, so the badges repeat every three
 * positions.
 */
package ui.view

import cz.garrimex.hry.R
import android.widget.ImageView

fun ImageView.setPrimaryBadge(position: Int) {
    // Position 4 gives 4 % 3 = 1, the second badge. Negative remainders such as -1 fall to the
    // first badge.
    when (position % 3) {
        1 -> setImageResource(R.drawable.primaryBadgeSecond)
        2 -> setImageResource(R.drawable.primaryBadgeThird)
        else -> setImageResource(R.drawable.primaryBadgeFirst)
    }
}

fun ImageView.setSecondaryBadge(position: Int) {
    when (position % 3) {
        1 -> setImageResource(R.drawable.secondaryBadgeSecond)
        2 -> setImageResource(R.drawable.secondaryBadgeThird)
        else -> setImageResource(R.drawable.secondaryBadgeFirst)
    }
}
