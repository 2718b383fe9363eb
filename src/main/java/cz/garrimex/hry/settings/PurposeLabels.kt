package cz.garrimex.hry.settings

import android.content.Context
import app.base2.ResourceIds2
import cz.garrimex.bravovel.model.Purpose

fun Context.formatPurposeLabel(purpose: Purpose) = this.getString(ResourceIds2.insert_purpose_permissions, getString(purpose.purposeStringRes))

/**
 * Only the four marketing purposes have a label; any other purpose throws IllegalStateException.
 */
internal val Purpose.purposeStringRes
    get() = when (this) {
        Purpose.WEB_MARKETING -> ResourceIds2.web_marketing_title
        Purpose.FULL_MARKETING -> ResourceIds2.full_marketing_title
        Purpose.DIVISION_MARKETING -> ResourceIds2.division_marketing_title
        Purpose.NOTIFICATIONS_MARKETING -> ResourceIds2.notifications_marketing_title
        else -> error("The consent $this is not supported")
    }
