package moreapps

import androidx.annotation.StringRes
import cz.garrimex.hry.R

/**
 * The sister apps the screen offers, each with its name and what it is for.
 */
enum class MoreAppsItem(@StringRes val title: Int, @StringRes val description: Int) {
    FIRST_APP(R.string.moreAppsFirstTitle, R.string.moreAppsFirstDescription),
    SECOND_APP(R.string.moreAppsSecondTitle, R.string.moreAppsSecondDescription),
}
