package ui.view

import android.widget.ImageView
import app.base2.DrawableIds

fun ImageView.setPrimaryBadge(position: Int) {
    // Badges repeat every three positions, so 4 % 3 = 1 picks the second one. Negative remainders
    // fall through to the first.
    when (position % 3) {
        1 -> setImageResource(DrawableIds.primaryBadgeSecond)
        2 -> setImageResource(DrawableIds.primaryBadgeThird)
        else -> setImageResource(DrawableIds.primaryBadgeFirst)
    }
}

fun ImageView.setSecondaryBadge(position: Int) {
    when (position % 3) {
        1 -> setImageResource(DrawableIds.secondaryBadgeSecond)
        2 -> setImageResource(DrawableIds.secondaryBadgeThird)
        else -> setImageResource(DrawableIds.secondaryBadgeFirst)
    }
}
