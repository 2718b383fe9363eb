/*
 * Holds one purpose's local consent status and the time that status last changed.
 */
package cz.garrimex.bravovel.model.entity

import kotlinx.datetime.LocalDateTime
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose

/**
 * The change time is nullable, so a status can exist with no recorded change time.
 */
internal data class ConsentEntity(
    val purpose: Purpose,
    val status: LocalConsentStatus,
    val statusChangedAt: LocalDateTime?,
)
