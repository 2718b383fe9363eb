/*
 * Fronts a player self-exclusion feature: it checks a remote flag, reads and writes the player's
 * exclusion limits, and turns fetched popup content into screen models through the mapper. Each
 * write reads the current limits first, because the set call needs their data version. Remaining
 * exclusion time comes from the server clock and the first limit's end date. That time feeds both
 * a coarse period bucket and ticking countdown flows. API clients and the mapper are built from
 * the configuration only when first reached through value.
 */
package panicbutton

import app.mapper.Mapper
import app.panicbutton.CmsApi
import app.panicbutton.RemoteConfig
import app.panicbutton.ElroRoApi
import app.panicbutton.ServerTimeApi
import app.response.GetElroRoResponse
import app.response.KenticoPopupsResponse
import app.response.RestrictionPopupOptionResponse
import app.response.SetElroRoResponse
import app.screens.models.Countdown
import app.screens.models.Intro
import app.screens.models.LongExclusion
import app.screens.models.ZalneNia
import app.screens.models.Otp
import app.screens.models.PermanentExclusionModel
import app.screens.models.PermanentlyExcludedModel
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import elroro.ExclusionDuration
import elroro.ExclusionPeriod
import elroro.ExclusionState
import elroro.OtpRequirement
import elroro.OtpStatus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class PanicButton(private val configuration: EbConfiguration) {
    /**
     * Created on the first access to value and reused afterwards, so a method that never touches
     * this client never constructs it.
     */
    private val exclusionApi: Lazy<CmsApi> = lazy { CmsApi(configuration.kenticoUrl, configuration.subscriptionKey) }

    private val statusApi: Lazy<RemoteConfig> = lazy { RemoteConfig(configuration.kenticoUrl, configuration.app, configuration.subscriptionKey) }

    private val loginApi: Lazy<ServerTimeApi> = lazy { ServerTimeApi(configuration.kenticoUrl, configuration.subscriptionKey) }

    private val requestApi: Lazy<ElroRoApi> = lazy { ElroRoApi(configuration.ebApiUrl, configuration.subscriptionKey) }

    private val mapper = lazy { Mapper() }

    private suspend fun performSetPlayerElroRo(
        playerId: String,
        sessionToken: String,
        payload: ExclusionDuration,
        otp: String?
    ): HttpResponse {
        // Every write makes two requests: this read exists only to obtain dataVersions for the
        // following set call.
        val response: GetElroRoResponse =
            requestApi.value.getPlayerElroRo(playerId, sessionToken)

        val dataVersions: String = response.dataVersions

        // otp is null on the first attempt from requestOtp and carries the player's code from
        // requestExclusion.
        return requestApi.value.setPlayerElroRo(
            playerId,
            sessionToken,
            payload.elroRoType,
            payload.durationUnit,
            payload.duration,
            dataVersions,
            otp
        )
    }

    /**
     * Gives the first limit's endDate minus server time, or null when there are no limits or no
     * endDate. It can be negative once the end has passed: an end at 10:00 with a server time of
     * 09:58 gives 2 minutes.
     */
    private suspend fun calculateRemainingExclusion(playerId: String, sessionToken: String): Duration? {
        val serverDateTime = loginApi.value.fetchServerTime()
        val elroRoResponse = requestApi.value.getPlayerElroRo(playerId, sessionToken)

        // Only the first limit in the order the API returns is considered; any others are ignored
        // here.
        val lastElroRo =
            elroRoResponse.limits?.firstOrNull()

        return lastElroRo?.let {
            it.endDate?.let { endTime ->
                endTime - serverDateTime
            }
        }
    }

    /**
     * Both callers share the restrictionPopup header and differ only in which option list
     * optionsSelector picks from the same response.
     */
    private suspend fun fetchLongExclusion(optionsSelector: (KenticoPopupsResponse) -> List<RestrictionPopupOptionResponse>): LongExclusion {
        val popups = exclusionApi.value.fetchPopups()

        return mapper.value.mapPeriods(
            popups.restrictionPopup, optionsSelector(popups)
        )
    }

    // Emits the mapped remaining time every tick while it is positive, then null.
    private fun <I, O> getCountdownFlow(
        playerId: String,
        sessionToken: String,
        fetch: suspend () -> I,
        transform: (I, Duration) -> O
    ): Flow<O?> {
        // The flow is cold, so each collector fetches the remaining time and content once, then
        // counts down locally without asking the server again. With 1200 ms left it emits at 1200,
        // 700 and 200, reaches -300, stops, and emits null.
        return flow {
            var remaining = calculateRemainingExclusion(playerId, sessionToken)
            val response = fetch()

            while (remaining != null && remaining.isPositive()) {
                emit(transform(response, remaining))

                // Suspends between ticks; cancelling the collector ends the loop here.
                delay(defaultTimeout)

                remaining = remaining - defaultTimeout
            }

            emit(null)
        }.distinctUntilChanged()
    }

    suspend fun getCurrentExclusionPeriod(playerId: String, sessionToken: String): ExclusionPeriod {
        val remaining = calculateRemainingExclusion(playerId, sessionToken)

        // Zero remaining is not negative, so it still counts as LESS_THAN_WEEK. Whole days are
        // truncated: 6 days 23 hours gives 6 and falls under a week, 7 days gives LESS_THAN_MONTH,
        // and 30 days gives MORE_THAN_MONTH.
        return if (remaining != null && remaining.isNegative().not()) {
            when {
                remaining.inWholeDays < 7 -> ExclusionPeriod.LESS_THAN_WEEK
                remaining.inWholeDays < 30 -> ExclusionPeriod.LESS_THAN_MONTH
                else -> ExclusionPeriod.MORE_THAN_MONTH
            }
        } else {
            ExclusionPeriod.NONE
        }
    }

    suspend fun getPlayerExclusion(playerId: String, sessionToken: String): ExclusionState {
        // The flag is checked first, so no limits request is made while the feature is off.
        return if (isFeatureEnabled()) {
            val playerElroRo: GetElroRoResponse =
                requestApi.value.getPlayerElroRo(playerId, sessionToken)

            val selfExclusions = playerElroRo.limits

            if (selfExclusions.isNullOrEmpty()) {
                ExclusionState.NOT_EXCLUDED
            } else {
                // One limit with durationUnit exactly "Permanent" outranks any temporary ones, and
                // the string match is case-sensitive.
                val totalExclusionExists =
                    selfExclusions.any { it.durationUnit == "Permanent" }
                if (totalExclusionExists) {
                    ExclusionState.PERMANENTLY_EXCLUDED
                } else {
                    ExclusionState.TEMPORARILY_EXCLUDED
                }
            }
        } else {
            ExclusionState.FEATURE_DISABLED
        }
    }

    suspend fun requestOtp(
        playerId: String,
        sessionToken: String,
        payload: ExclusionDuration
    ): OtpRequirement {
        // The set call is sent without a code: OK means the exclusion was applied straight away,
        // and Conflict means a code must follow through requestExclusion.
        return when (performSetPlayerElroRo(
            playerId, sessionToken, payload, null
        ).status) {
            HttpStatusCode.OK -> OtpRequirement.EXCLUDED
            HttpStatusCode.Conflict -> OtpRequirement.OTP_REQUIRED
            else -> OtpRequirement.UNKNOWN
        }
    }

    suspend fun requestExclusion(
        playerId: String,
        sessionToken: String,
        otp: String,
        payload: ExclusionDuration
    ): OtpStatus {
        val response = performSetPlayerElroRo(playerId, sessionToken, payload, otp)

        return when (response.status) {
            HttpStatusCode.OK -> OtpStatus.OK

            HttpStatusCode.Conflict -> {
                // Only a Conflict body is parsed, and its errorCode separates a wrong code from an
                // expired one; any other code maps to UNKNOWN.
                val jsonResponse: SetElroRoResponse = response.call.body()

                when (jsonResponse.errorCode) {
                    150101 -> OtpStatus.WRONG_OTP
                    150102 -> OtpStatus.EXPIRED_OTP
                    else -> OtpStatus.UNKNOWN
                }
            }

            else -> OtpStatus.UNKNOWN
        }
    }

    suspend fun getActiveExclusionPeriods(): LongExclusion {
        // Uses the second option list, while getAvailableExclusionPeriods uses the first.
        return fetchLongExclusion { it.secondRestrictionPopupOptions }
    }

    suspend fun getPermanentExclusion(): PermanentExclusionModel {
        // Each popup getter fetches the popups again, because nothing in this class caches them.
        val popups = exclusionApi.value.fetchPopups()

        return mapper.value.mapPermanent(popups.rvoPopup)
    }

    suspend fun getPermanentlyExcluded(): PermanentlyExcludedModel {
        val popups = exclusionApi.value.fetchPopups()

        return mapper.value.mapPermanentlyExcluded(popups.rvoBlockedPopup)
    }

    suspend fun getOtpExclusion(email: String): Otp {
        val popups = exclusionApi.value.fetchPopups()

        return mapper.value.mapOtp(
            popups.pinPopup, email
        )
    }

    suspend fun getAvailableExclusionPeriods(): LongExclusion {
        return fetchLongExclusion { it.firstRestrictionPopupOptions }
    }

    suspend fun getExclusionIntro(): Intro {
        val popups = exclusionApi.value.fetchPopups()

        return mapper.value.mapIntro(
            popups.introPopup
        )
    }

    suspend fun isFeatureEnabled(): Boolean {
        // Not cached, so every call, including each from getPlayerExclusion, queries the remote
        // config.
        return statusApi.value.fetchPanicButtonShown()
    }

    fun getCountdownLoginExclusionFlow(playerId: String, sessionToken: String): Flow<ZalneNia?> {
        return getCountdownFlow(
            playerId,
            sessionToken,
            fetch = { exclusionApi.value.fetchLogin() },
            transform = { it, l -> mapper.value.mapZalneNia(
                it,
                l
            ) }
        )
    }

    fun getCountdownExclusionFlow(playerId: String, sessionToken: String): Flow<Countdown?> {
        return getCountdownFlow(
            playerId,
            sessionToken,
            fetch = { exclusionApi.value.fetchPopups().countdownPopup },
            transform = { it, l -> mapper.value.mapCountdown(
                it,
                l
            ) }
        )
    }

    private companion object DelegateSelector {

        /**
         * Serves both as the wait between ticks and as the amount subtracted from the remaining
         * time per tick.
         */
        val defaultTimeout = 500.milliseconds
    }
}
