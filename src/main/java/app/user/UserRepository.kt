/*
 * Keeps the signed-in player's session and related local data in step between DAO-backed storage
 * and several remote clients, and exposes reactive streams built on that storage. A login response
 * goes through onLoginSuccess: auth keys are prefetched, restrictions are checked, the user is
 * saved, and then side tasks fill in player info, status, chat, points, a bonus banner and the age
 * limit. The stored user list is the shared state: most streams and sync calls read its first
 * entry, and clearing it acts as logout, announced through the notifier subject. Keep-alive and
 * login times come from SystemClock.elapsedRealtime, so any stored timestamp must come from that
 * same clock.
 */
package app.user

import app.veldavia.db.BannerDao
import app.veldavia.db.PromoBannerDao
import app.veldavia.db.UserDao
import app.veldavia.db.UserInfoDao
import app.veldavia.db.UserStatusDao
import app.login.ApiErrorException
import app.login.LoginErrorCode
import app.login.PlayerPromoType
import app.mapper.BannerImageLoader
import app.mapper.BannerMapper as VeldaViaMapper
import app.mapper.PlayerInfoMapper
import app.mapper.UserEntityMapper
import app.playerinfo.PlayerInfoRepository
import app.registration.UserVerificationStore
import app.userdata.VeldaViaEntity
import app.userdata.UserEntity
import app.userdata.UserFlagsEntity
import app.userdata.UserInfoEntity
import bonus.VeldaVia
import bonus.PlayerStatus2
import app.calverio.CalverioApi
import chat2.ChatRepository
import core.extensions.subscribeOnIoCompletable
import cz.garrimex.hry.games.detail.AgeLimitPreferences
import cz.garrimex.hry.games.model.requests.AuthRequest
import cz.garrimex.hry.user.UserLogoutReason
import cz.garrimex.playerinfo.model.AccountState
import cz.garrimex.playerinfo.model.api.Status
import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.lansaro.model.LoginChallenges
import cz.garrimex.lansaro.model.response.ReasonId
import cz.garrimex.lansaro.model.response.bonus.Banner
import cz.garrimex.lansaro.model.response.bonus.BannerType
import cz.garrimex.lansaro.model.response.login.LoginResponse
import lansaro.client.LansaRoClient
import bravovel.repository.ConsentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * All collaborators come in through the constructor; the repository creates none of them and keeps
 * no mutable state of its own.
 */
@Suppress("LongParameterList", "AvoidAccessibilityFromInnerClasses")
class UserRepository(
    private val userDao: UserDao,
    private val userInfoDao: UserInfoDao,
    private val veldaViaDao: BannerDao,
    private val bravoVel: ConsentRepository,
    private val lansaRo: LansaRoClient,
    private val playerApi: PlayerInfoRepository,
    private val userStatusDao: UserStatusDao,
    private val chatApi: ChatRepository,
    private val userConverter: UserEntityMapper,
    private val userInfoConverter: PlayerInfoMapper,
    private val veldaViaConverter: VeldaViaMapper,
    private val veldaViaImageLoader: BannerImageLoader,
    private val userLogoutReasonNotifier: PublishSubject<UserLogoutReason>,
    private val lastUserRegisteredDataStore: UserVerificationStore,
    private val calverioApi: CalverioApi,
    private val userFlagsDao: PromoBannerDao,
    private val ageLimitSharedPrefs: AgeLimitPreferences,
    private val generalSharedPreferences: GeneralSharedPreferences
) {
    /**
     * An empty balance list maps to 0.0 rather than emitting nothing, so subscribers always
     * receive a number.
     */
    fun observeBalance(): Observable<Double> =
        userDao.getBalances().map { it.firstOrNull() ?: 0.0 }

    /**
     * Empty banner lists are dropped, so subscribers keep the last non-empty list instead of
     * receiving an empty one.
     */
    fun observeBonusBanners(): Flowable<List<VeldaViaEntity>> =
        veldaViaDao.getBanners().filter { it.isNotEmpty() }

    /**
     * Reads the stored banner state as a Maybe; if nothing is stored, toSingle fails with
     * NoSuchElementException.
     */
    fun getPendingUserBonus(): Single<VeldaVia> =
        veldaViaDao.getBannerState()
            .flatMapSingle {
                // A banner the converter cannot turn into a model is cleared before the error is
                // returned, so the same broken entry is not read again.
                veldaViaConverter.toModel(it)?.let { model -> Single.just(model) }
                    ?: veldaViaDao.clearBanners()
                        .andThen(Single.error<VeldaVia>(IllegalStateException("There is no valid pending user bonus")))
            }.flatMapSingle {
                // A valid banner is also cleared, so each pending bonus is handed out at most
                // once.
                veldaViaDao.clearBanners().andThen(Single.just(it))
            }.toSingle()

    /**
     * Reads and writes only the lastEmail field of the general preferences.
     */
    fun getGeneralPreference(): String {
        return generalSharedPreferences.lastEmail
    }

    fun setGeneralPreference(value: String) {
        generalSharedPreferences.lastEmail = value
    }

    fun observeUsers(): Observable<List<UserEntity>> =
        userDao.getUserList()

    /**
     * Only rows with showCalverio set contribute their points, e.g. rows (true, 50) and (false,
     * 20) give [50].
     */
    fun observeFlagIds(): Observable<List<Int>> =
        userFlagsDao.getPromoBanners().map { flags ->
            flags.mapNotNull { flag -> flag.calverioPoints.takeIf { flag.showCalverio } }
        }

    /**
     * Emits one Boolean per stored flag row, in the order the DAO returns them.
     */
    fun observeFlags(): Observable<List<Boolean>> =
        userFlagsDao.getPromoBanners().map {
            it.map { flag -> flag.showCalverio }
        }

    /**
     * Only the first stored row is changed, and copy keeps its showCalverio value. With no rows it
     * completes without saving, so points are not stored until a row exists, such as the one
     * syncCalverio saves.
     */
    fun updateUserFlag(points: Int): Completable =
        userFlagsDao.getPromoBanners().firstOrError().flatMapCompletable {
            val firstFlag = it.firstOrNull()

            if (firstFlag == null)
                Completable.complete()
            else
                userFlagsDao.savePromoBanner(firstFlag.copy(calverioPoints = points))
        }

    /**
     * An empty user list emits nothing; otherwise the first user's first and last names are joined
     * by a single space.
     */
    fun observeUserName(): Observable<String> =
        userDao.getUserList()
            .filter { it.isNotEmpty() }
            .map { "${it.first().firstName} ${it.first().lastName}" }

    /**
     * With no status row, null is compared to TEMPORARY, so the result is false.
     */
    fun observeIsTemporary(): Observable<Boolean> =
        userStatusDao.getUserStatuses()
            .map {
                it.firstOrNull()?.status == Status.TEMPORARY
            }

    /**
     * distinctUntilChanged emits only transitions, so list updates while the same user stays
     * signed in do not repeat true.
     */
    fun observeLoggedIn(): Observable<Boolean> =
        userDao.getUserNames()
            .map { it.isNotEmpty() }
            .distinctUntilChanged()

    /**
     * The restriction call runs again only when the first user's loggedInTimestamp changes (no
     * user counts as 0L), not on every user-list update.
     */
    fun observeIsRestricted(): Observable<Boolean> {
        return userDao.getUserList()
            .distinctUntilChanged { users: List<UserEntity> -> users.firstOrNull()?.loggedInTimestamp ?: 0L }
            .flatMapSingle {
                val user = it.firstOrNull()

                if (user != null) {
                    isRestricted(user.token, user.playerId)
                } else {
                    Single.just(false)
                }
            }
    }

    /**
     * Does nothing when no user is stored or the last keep-alive is 240 seconds old or less;
     * otherwise it refreshes the session and then stores the current elapsedRealtime.
     */
    fun refreshSessionIfStale(): Completable =
        userDao.getUserState()
            .filter { isKeepAliveExpired(it.lastKeepAliveTimestamp) }
            .flatMapCompletable {
                refreshSession(it).andThen(userDao.updateTimestamp(SystemClock.elapsedRealtime()))
            }

    /**
     * Refresh failures are sorted by handleDailyLimitError: a daily login limit logs out with
     * DAILY_LIMIT, any other API error logs out with GENERAL, and other errors propagate.
     */
    private fun refreshSession(user: UserEntity): Completable =
        lansaRo.refreshSession(user.token, user.playerId)
            .onErrorResumeNext { handleDailyLimitError(it) }

    /**
     * Both login paths finish through onLoginSuccess, so they store the same data.
     */
    fun loginWithBiometry(pin: String?, biometry: ByteArray?): Completable =
        lansaRo.loginWithBiometry(pin, biometry)
            .flatMapCompletable(::onLoginSuccess)

    fun loginWithPassword(email: String, password: String, loginChallenges: LoginChallenges?): Completable =
        lansaRo.loginWithCredentials(email, password, loginChallenges)
            .flatMapCompletable(::onLoginSuccess)

    /**
     * The login response is discarded: no user is saved and none of the onLoginSuccess tasks run.
     */
    fun registerAccount(email: String, password: String): Completable =
        lansaRo.loginWithEmail(email, password)
            .ignoreElement()

    /**
     * Uses one snapshot of getUserNames and passes its first entry as the player ID; an empty list
     * completes at once, and any failure in the status fetch or save is swallowed.
     */
    fun loadPlayerId(): Completable =
        userDao.getUserNames()
            .firstOrError()
            .filter { it.isNotEmpty() }
            .flatMapCompletable { playerIdList ->
                val playerId = playerIdList.firstOrNull() ?: return@flatMapCompletable Completable.complete()

                // Without a status from the API the stored status is cleared
                playerApi.getPlayerStatus(playerId)
                    .switchIfEmpty(userStatusDao.clearUserStatus().toMaybe())
                    .map { userInfoConverter.toStatusEntity(it) }
                    .flatMapCompletable { userStatusDao.saveUserStatus(it) }
                    .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())

    /**
     * Fire-and-forget: the result is subscribed on the IO scheduler here and never returned. Each
     * stage swallows its errors, so chat sync is stopped even when closing the session fails, and
     * with no stored user only chat sync is stopped.
     */
    fun refreshStoredUser() {
        userDao.getUserState()
            .flatMapCompletable {
                // Users are cleared before closeSession, which still works because token and
                // playerId come from the entity already read.
                userDao.clearUsers().andThen(lansaRo.closeSession(it.token, it.playerId))
            }
            .onErrorComplete()
            .andThen(chatApi.stopSync())
            .onErrorComplete()
            .subscribeOnIoCompletable()
            .subscribe()
    }

    /**
     * Fails with NoSuchElementException when no user is stored.
     */
    fun getCurrentUser(): Single<UserEntity> = userDao.getUserState().toSingle()

    /**
     * With no stored user this yields a default AuthRequest instead of an error.
     */
    fun getAuthRequest(): Single<AuthRequest> = userDao.getUserState()
        .map { userConverter.toAuthRequest(it) }
        .defaultIfEmpty(AuthRequest())

    /**
     * Fails with NoSuchElementException when no user is stored; otherwise the account state is
     * fetched for that user's player ID.
     */
    fun getAccountState(): Single<AccountState> =
        userDao.getUserState()
            .flatMapSingle { playerApi.getAccountState(it.playerId) }
            .toSingle()

    /**
     * Consent is fetched again on every distinct user-list emission, including after logout, when
     * the player ID passed on is null.
     */
    fun getConsent(purpose: Purpose): Observable<ConsentResponse> {
        return observeUsers().distinctUntilChanged().flatMapSingle {
            val currentUser = it.firstOrNull()

            bravoVel.getConsent(currentUser?.playerId, purpose)
        }
    }

    fun updateConsent(
        purpose: Purpose,
        consentStatus: ConsentStatus,
        backgroundSync: Boolean
    ): Single<List<ConsentResponse>> {
        // Takes one snapshot of the user list; the player ID is null when no user is stored.
        return observeUsers().firstOrError().flatMap {
            val userId = it.firstOrNull()?.playerId
            bravoVel.updateConsent(userId, purpose, consentStatus, backgroundSync)
        }
    }

    /**
     * Failures go to handleGeneralError: a GENERAL_ERROR refreshes the session, any other API
     * error logs out, and any other error propagates.
     */
    fun syncBalance(): Completable =
        userDao.getUserState()
            .flatMapCompletable { user ->
                lansaRo.getBalance(user.token, user.playerId)
                    .flatMapCompletable { userDao.updateBalance(it.balance) }
            }
            .onErrorResumeNext { handleGeneralError(it) }

    /**
     * The first entry of getUserNames is passed to the Calverio info call; an empty list makes
     * first() throw, and that failure, like any API failure, is swallowed by onErrorComplete.
     * showCalverio is the inverse of access.denied.
     */
    fun syncCalverio(): Completable =
        userDao.getUserNames().firstOrError()
            .map { it.first() }
            .flatMap(calverioApi::getInfo)
            .flatMapCompletable { calverio ->
                userFlagsDao.savePromoBanner(
                    UserFlagsEntity(
                        showCalverio = !calverio.access.denied,
                        calverioPoints = calverio.points
                    )
                )
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())

    /**
     * The player ID may be null here; chat registration failures never reach the login.
     */
    private fun registerChat(loginResponse: LoginResponse): Completable {
        return chatApi.sendPlayerMessage(loginResponse.personalDetails?.playerId)
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Without a bonusId this completes at once. Otherwise banner types are fetched, the popup
     * banner is picked, its image is preloaded, and the result is converted and inserted. A
     * missing banner raises VALID_BANNER_MSG, which onErrorComplete swallows, so nothing is
     * stored.
     */
    private fun setupVeldaVia(loginResponse: LoginResponse): Completable {
        return loginResponse.personalDetails?.bonusId?.let { bonusId ->
            val id = Integer.parseInt(bonusId)

            lansaRo.getBannerTypes(id)
                .map {
                    it.findPopupBanner() ?: error(VALID_BANNER_MSG)
                }
                .flatMap { veldaVia ->
                    veldaViaImageLoader.preload(veldaVia)
                }
                .map(veldaViaConverter::toEntity)
                .flatMapCompletable {
                    veldaViaDao.insertBanner(it)
                }.onErrorComplete()
                .subscribeOn(Schedulers.io())
        } ?: Completable.complete()
    }

    /**
     * Walks to the first PLAYER_POPUPS type, then its first banner set, then its first banner; a
     * missing level at any step gives null.
     */
    private fun List<BannerType>.findPopupBanner(): Banner? =
        firstOrNull {
            it.bannerTypeCode == PlayerPromoType.PLAYER_POPUPS
        }?.bannerSets?.firstOrNull()?.banners?.firstOrNull()

    /**
     * When the API returns no info, a placeholder with UNKNOWN status is saved, so the
     * verification store still receives a status.
     */
    private fun loadPlayerInfo(playerId: String?): Completable {
        return playerApi.getPlayerInfo(playerId)
            .map(userInfoConverter::toPlayerEntity)
            .switchIfEmpty(Single.just(UserInfoEntity(PlayerStatus2.UNKNOWN, playerId)))
            .flatMapCompletable { info ->
                userInfoDao.saveUserInfo(info)
                    .andThen(lastUserRegisteredDataStore.updateStatus(info.playerStatus))
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * A failed restriction call counts as an empty list, and therefore as not restricted; the
     * result is true only when some entry has the RESTRICTED reason.
     */
    private fun isRestricted(sessionToken: String, playerId: String): Single<Boolean> =
        lansaRo.getRestrictions(sessionToken, playerId)
            .onErrorReturn { emptyList() }
            .map {
                it.any { it.reasonId == ReasonId.RESTRICTED }
            }

    /**
     * fromAction defers the reset until subscription, which happens on the IO scheduler; any
     * exception is ignored.
     */
    private fun resetAgeLimit(): Completable = Completable.fromAction {
        ageLimitSharedPrefs.reset()
    }.onErrorComplete().subscribeOn(Schedulers.io())

    /**
     * Without a player ID the prefetch is skipped, and prefetch failures are ignored.
     */
    private fun syncPreferences(loginResponse: LoginResponse): Completable =
        loginResponse.personalDetails?.playerId?.let {
            val id = it

            bravoVel.prefetchAuthKeys(id).onErrorComplete()
        } ?: Completable.complete()

    /**
     * Order matters: the user is saved before the merged tasks run, because loadPlayerId and
     * syncCalverio read player IDs from the stored user. Each merged task swallows its own
     * errors, so a failing side task never fails the login.
     */
    private fun onLoginSuccess(loginResponse: LoginResponse): Completable =
        syncPreferences(loginResponse)
            .andThen(
                isRestricted(loginResponse.sessionToken!!, loginResponse.personalDetails?.playerId!!)
            )
            .flatMapCompletable {
                // The restriction flag and the current elapsedRealtime go into the saved entity;
                // observeKeepAliveDelay later measures against that login time.
                userDao.saveUser(
                    userConverter.toUserEntity(
                        loginResponse.personalDetails,
                        it,
                        loginResponse.sessionToken,
                        SystemClock.elapsedRealtime()
                    )
                )
            }
            .andThen(
                Completable.mergeArray(
                    loadPlayerInfo(loginResponse.personalDetails?.playerId),
                    loadPlayerId(),
                    registerChat(loginResponse),
                    syncCalverio(),
                    setupVeldaVia(loginResponse),
                    resetAgeLimit()
                )
            )

    /**
     * For GENERAL_ERROR the stored user's session is refreshed instead of logging out; with no
     * stored user this completes. Refresh failures then pass through handleDailyLimitError.
     */
    private fun handleGeneralError(throwable: Throwable): Completable {
        return if ((throwable is ApiErrorException) && throwable.errorType == LoginErrorCode.GENERAL_ERROR) {
            userDao.getUserState().flatMapCompletable { refreshSession(it) }
        } else
            if (throwable is ApiErrorException) {
                // Any other API error clears the user.
                logout(UserLogoutReason.GENERAL)
            } else
                Completable.error(throwable)
    }

    private fun handleDailyLimitError(throwable: Throwable): Completable =
        if (throwable is ApiErrorException && throwable.errorType == LoginErrorCode.DAILY_LOGIN_LIMIT) {
            // Daily login limit reached
            logout(UserLogoutReason.DAILY_LIMIT)
        } else {
            // Errors that are not ApiErrorException, such as transport failures, propagate without
            // logging out.
            if (throwable is ApiErrorException) {
                logout(UserLogoutReason.GENERAL)
            } else Completable.error(throwable)
        }

    /**
     * The reason is published only after clearUsers completes; if clearing fails, no reason is
     * emitted.
     */
    private fun logout(reason: UserLogoutReason): Completable =
        userDao.clearUsers()
            .doOnComplete {
                userLogoutReasonNotifier.onNext(reason)
            }

    /**
     * The comparison is strict and secondsSince truncates, so 240.9 seconds counts as 240 and is
     * not expired, while 241 seconds is.
     */
    private fun isKeepAliveExpired(lastKeepAliveTimestamp: Long) =
        secondsSince(lastKeepAliveTimestamp) > SECONDS_FOR_EXPIRED_KEEPALIVE

    /**
     * With no user it emits 0 at once. Otherwise it emits, after 200 ms, the seconds since the
     * first user's loggedInTimestamp. switchMap drops a pending timer when the list changes, and
     * each list emission yields at most one value.
     */
    fun observeKeepAliveDelay(): Observable<Long> {
        return userDao
            .getUserList()
            .switchMap { users ->
                if (users.isEmpty()) {
                    Observable.just(0L)
                } else {
                    Observable.timer(MILLIS_FOR_KEEPALIVE_CHECK, TimeUnit.MILLISECONDS)
                        .map { secondsSince(users.first().loggedInTimestamp) }
                }
            }
    }

    /**
     * Truncates toward zero, e.g. 1999 ms gives 1 second. The timestamp must come from
     * elapsedRealtime for the difference to mean anything.
     */
    private fun secondsSince(lastKeepAliveTimestamp: Long) =
        TimeUnit.MILLISECONDS.toSeconds(
            SystemClock.elapsedRealtime() - lastKeepAliveTimestamp
        )

    companion object {
        private const val SECONDS_FOR_EXPIRED_KEEPALIVE = 240L
        private const val MILLIS_FOR_KEEPALIVE_CHECK = 200L
        private const val VALID_BANNER_MSG = "No valid bonus banner present"
    }
}
