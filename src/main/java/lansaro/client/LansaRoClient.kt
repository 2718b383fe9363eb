/*
 * Wraps the remote login, balance, bonus, restriction and session endpoints as RxJava streams that
 * fail with typed exceptions. Every call passes through errorTransformer, which turns HTTP errors
 * with a parsable body into ApiErrorException and rejects successful bodies that carry a positive
 * error code. Logins run in a fixed order: an optional geolocation check, then the login request,
 * then a player-details lookup with the returned player id and session token. The login response
 * is emitted only if all three steps succeed. LoginRequestComposer builds the request bodies, and
 * the configuration decides whether the geolocation step runs.
 */
package lansaro.client

import lansaro.LansaRo
import geolocation.GeoLocationRepository
import geolocation.GeoRestrictedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function
import app.login.ApiErrorException
import com.squareup.moshi.Moshi
import cz.garrimex.lansaro.model.LoginChallenges
import cz.garrimex.lansaro.model.request.PlayerRestrictionsRequest
import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.SsoResponse
import cz.garrimex.lansaro.model.response.balance.BalanceResponse
import cz.garrimex.lansaro.model.response.bonus.BannerType
import cz.garrimex.lansaro.model.response.bonus.BonusResponse
import cz.garrimex.lansaro.model.response.login.LoginResponse
import cz.garrimex.lansaro.model.response.restrictions.PlayerRestrictionsResponse
import cz.garrimex.lansaro.model.response.restrictions.RestrictionResponse
import cz.garrimex.lansaro.playerdetails.PlayerDetailsResponse
import playerapi.PlayerDetailsApi
import playerapi.PlayerSessionException
import retrofit2.HttpException

class LansaRoClient(
    private val api: LansaRo,
    private val playerDetailsApi: PlayerDetailsApi,
    private val requestComposer: LoginRequestComposer,
    private val geoLocationRepository: GeoLocationRepository,
    private val configuration: LansaRoConfiguration,
    private val moshi: Moshi
) {

    // Turns an HTTP error with a parsable body into an ApiErrorException
    private fun <T : ErrorResponse> mapToErrorResponse(throwable: Throwable): Single<T> {
        var exceptionToHandle = throwable
        if (exceptionToHandle is HttpException) {
            try {
                // The body is parsed as SsoResponse and must cast to ErrorResponse; any parse or
                // cast failure lands in the catch below.
                val adapter = moshi.adapter(SsoResponse::class.java)
                // An OkHttp error body can be read only once, so this read consumes it for anyone
                // downstream.
                val errorBody = exceptionToHandle.response()?.errorBody()?.string()
                val errorResponse = adapter.fromJson(errorBody ?: "") as ErrorResponse
                exceptionToHandle = ApiErrorException(errorResponse)
            } catch (ex: Exception) {
                // The original HTTP exception is passed on when the body can't be read
            }
        }
        // Both branches end as an error signal, so the resumed stream never emits a value here; T
        // only lets the result fit into onErrorResumeNext.
        return Single.error(exceptionToHandle)
    }

    private fun checkGeolocation(): Single<Boolean> {
        return if (configuration.checkGeolocation) {
            // GeoLocationCheck throws for a blocked location, so downstream sees only false or a
            // GeoRestrictedException.
            geoLocationRepository.checkGeolocation()
                .map(GeoLocationCheck)
        } else {
            // With the check turned off, the stream emits false directly, the same value a passing
            // check yields.
            Single.just(false)
        }
    }

    private fun <T : ErrorResponse> errorTransformer(): SingleTransformer<T, T> {
        return SingleTransformer {
            // Transport errors are converted first, and the body check below runs only on
            // successful emissions, so an ApiErrorException thrown there does not go back through
            // mapToErrorResponse.
            it.onErrorResumeNext { throwable ->
                mapToErrorResponse(throwable)
            }.map {
                // For example, a body with errorCode 3 fails as ApiErrorException, while a null or
                // 0 code passes through unchanged.
                ResponseChecks.checkErrorResponse(it)
            }
        }
    }

    private fun handleLoginResponse(loginCall: Single<LoginResponse>): Single<LoginResponse> {
        // flatMap subscribes to the login call only after the geolocation step emits, and Retrofit
        // Singles start their request on subscription, so a blocked location sends no login
        // request.
        return checkGeolocation()
            .flatMap(LoginFlow(loginCall))
            .flatMap { envelope ->
                val playerId = envelope.personalDetails?.playerId!!
                val sessionToken = envelope.sessionToken!!
                // andThen emits the original envelope only after the details check completes; a
                // PlayerSessionException there replaces the login result.
                verifyPlayerDetails(playerId, sessionToken)
                    .andThen(Single.just(envelope))
            }
    }

    private fun verifyPlayerDetails(playerId: String, sessionToken: String): Completable {
        // PlayerDetailsCheck reduces the response to Unit, which is then dropped, so only success
        // or the thrown exception matters.
        return playerDetailsApi.getPlayerDetails(sessionToken, playerId)
            .map(PlayerDetailsCheck(playerId, sessionToken))
            .ignoreElement()
    }

    /**
     * The returned value can only be false, since a true input throws.
     */
    private object GeoLocationCheck : Function<Boolean, Boolean> {
        override fun apply(isGeoLocationBlocked: Boolean): Boolean {
            if (isGeoLocationBlocked) {
                throw GeoRestrictedException()
            }
            return isGeoLocationBlocked
        }
    }

    /**
     * Keeps the id and token so they can be passed into PlayerSessionException when validation
     * fails.
     */
    private class PlayerDetailsCheck(
        private val playerId: String,
        private val sessionToken: String
    ) : Function<PlayerDetailsResponse, Unit> {

        private fun verifyPlayer(playerDetailsResponse: PlayerDetailsResponse) {
            if (!playerDetailsResponse.isValid()) {
                throw PlayerSessionException(playerId, sessionToken)
            }
        }

        override fun apply(it: PlayerDetailsResponse) {
            verifyPlayer(it)
        }
    }

    /**
     * Inner rather than nested because errorTransformer is an instance member of the client. The
     * Boolean it receives arrives only as false and does not change the call.
     */
    private inner class LoginFlow(
        private val loginCall: Single<LoginResponse>
    ) : Function<Boolean, SingleSource<out LoginResponse>> {
        override fun apply(isBlocked: Boolean): SingleSource<out LoginResponse> {
            return loginCall.compose(errorTransformer())
        }
    }

    fun getBalance(sessionToken: String, playerId: String): Single<BalanceResponse> {
        // Both transport errors and bodies with a positive error code surface as stream errors.
        return api.getBalance(sessionToken, playerId)
            .compose(errorTransformer())
    }

    fun getBannerTypes(bonusId: Int): Single<List<BannerType>> {
        return api.getBannerTypes(bonusId)
            .compose(errorTransformer<BonusResponse>())
            .map(BannerTypesMapper)
    }

    fun getRestrictions(sessionToken: String, playerId: String): Single<List<RestrictionResponse>> {
        // The player id and token travel in a request body here, while the other session calls
        // pass them as separate arguments.
        return api.getRestrictions(PlayerRestrictionsRequest(playerId, sessionToken))
            .compose(errorTransformer<PlayerRestrictionsResponse>())
            .map(RestrictionsMapper)
    }

    fun refreshSession(sessionToken: String, playerId: String): Completable {
        // The body is checked for an error code and then discarded, leaving a Completable.
        return api.refreshSession(sessionToken, playerId)
            .compose(errorTransformer<ErrorResponse>())
            .ignoreElement()
    }

    fun loginWithCredentials(
        username: String,
        password: String,
        challenges: LoginChallenges? = null
    ): Single<LoginResponse> {
        // The request is composed eagerly, so any exception from the composer is thrown by this
        // call instead of being delivered through the Single.
        val request = requestComposer.createLoginRequest(username, password, challenges)
        return handleLoginResponse(api.login(request))
    }

    private object BannerTypesMapper : Function<BonusResponse, List<BannerType>> {
        override fun apply(bonusResponse: BonusResponse): List<BannerType> = bonusResponse.bannerTypes
    }

    private object RestrictionsMapper : Function<PlayerRestrictionsResponse, List<RestrictionResponse>> {
        override fun apply(response: PlayerRestrictionsResponse): List<RestrictionResponse> = response.restrictions
    }

    fun loginWithBiometry(pin: String?, biometry: ByteArray?): Single<LoginResponse> {
        // Signing happens here, before any subscription, so if both pin and biometry are null the
        // composer's IllegalStateException is thrown directly from this method.
        val callData = requestComposer.createSignedLoginRequest(pin, biometry)
        // The signature headers go along with the request, and the response then passes through
        // the same geolocation and player-details steps as a password login.
        return handleLoginResponse(api.loginWithBiometry(callData.request, callData.headers))
    }

    fun closeSession(sessionToken: String, playerId: String): Completable {
        return api.closeSession(sessionToken, playerId)
            .compose(errorTransformer<ErrorResponse>())
            .ignoreElement()
    }

    fun loginWithEmail(email: String, password: String): Single<LoginResponse> {
        // Uses the email as the username and sends no login challenges.
        return loginWithCredentials(email, password)
    }
}
