/*
 * Maps the four marketing purposes to title string resources and inserts a purpose's title into
 * the permissions template. Any other purpose throws IllegalStateException through error.
 */
package cz.garrimex.hry.settings

import android.content.Context
import cz.garrimex.hry.R
import cz.garrimex.bravovel.model.Purpose

/**
 * This throws for any purpose outside the four, because purposeStringRes does.
 */
fun Context.formatPurposeLabel(purpose: Purpose) = this.getString(R.string.insert_purpose_permissions, getString(purpose.purposeStringRes))

internal val Purpose.purposeStringRes
    get() = when (this) {
        Purpose.WEB_MARKETING -> R.string.web_marketing_title
        Purpose.FULL_MARKETING -> R.string.full_marketing_title
        Purpose.DIVISION_MARKETING -> R.string.division_marketing_title
        Purpose.NOTIFICATIONS_MARKETING -> R.string.notifications_marketing_title
        else -> error("The consent $this is not supported")
    }
