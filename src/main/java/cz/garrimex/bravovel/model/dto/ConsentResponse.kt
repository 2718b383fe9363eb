package cz.garrimex.bravovel.model.dto

import Ge.m_2
import Jh.a_2
import Jh.l_2
import Jh.p_2
import Jh.q_2
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload field purposeCode maps to purpose, which may be null; missing statusChangedAt is filled
 * per decode.
 */
@Serializable
data class ConsentResponse(
    val status: RemoteConsentStatus,

    @SerialName("purposeCode")
    val purpose: Purpose?,

    // Defaults to the current local date-time in the system time zone
    @Serializable(m_2::class)
    val statusChangedAt: l_2 = q_2.c(a_2.a_3.a.a(), p_2.Companion.c())
)
