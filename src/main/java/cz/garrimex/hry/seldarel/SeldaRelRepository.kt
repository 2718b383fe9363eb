/*
 * Loads contests from the tournament API and the settings store, records which open contests were
 * loaded, and turns the results into display items. loadAllContests runs three sources in parallel
 * on the IO scheduler: open contests paired with the server date, upcoming contests paired with
 * the server date, and the past-tournaments link. ContestsCombiner then joins them into one list.
 * Each open-contest load overwrites the stored ids through ContestsPersister, first as UNSEEN and,
 * in the full load, again as SEEN. If the server date cannot be fetched, the device clock is used.
 */
package cz.garrimex.hry.seldarel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import seldarel.ui.DiffableItem2
import seldarel.ui.EndDate
import seldarel.ui.FinishedContests
import seldarel.ui.LoadingItem
import seldarel.ui.MinimalBet
import seldarel.ui.MinimalRounds
import seldarel.ui.Payout
import seldarel.ui.StartDate
import seldarel.ui.UpcomingContestsCarousel
import seldarel.ui.WinningCriterion
import contests.ContestsConfiguration
import app.seldarel.SeldaRelUpdateEntity
import app.seldarel.ViewedState
import cz.garrimex.hry.seldarel.api.model.OpenContestResponse
import cz.garrimex.hry.seldarel.api.model.OpenContestsWrapperResponse
import cz.garrimex.hry.seldarel.api.model.UpcomingContestsWrapperResponse
import cz.garrimex.hry.seldarel.model.ListType
import cz.garrimex.hry.seldarel.model.items.UpcomingContest
import java.time.LocalDateTime
import javax.inject.Inject
import app.network.TournamentApi
import app.servertime.ServerTimeApi
import app.settings.SettingsRepository

class SeldaRelRepository @Inject constructor(
        private val api: TournamentApi,
        private val serverTimeApi: ServerTimeApi,
        private val settingsApiRepository: SettingsRepository,
        private val updateDao: app.seldarel.SeldaRelRepository,
        private val configuration: ContestsConfiguration,
) {

    /**
     * Loads open contests only to store their ids as UNSEEN, then drops the list and emits just
     * completion or error.
     */
    fun completeUnseenContests(): Completable = loadUnseenContests().ignoreElement()

    /**
     * Load the list of future contests and already opened ones from three different sources
     * and mix them into one list.
     */
    fun loadAllContests(): Single<List<DiffableItem2>> =
            Single.zip(
                    loadSeenContests().subscribeOn(Schedulers.io()),
                    loadUpcomingContests().subscribeOn(Schedulers.io()),
                    loadPastTournamentLink().subscribeOn(Schedulers.io()),
                    ContestsCombiner)

    /**
     * Reads the past-tournaments link setting and wraps it as the FinishedContests item that ends
     * the combined list.
     */
    private fun loadPastTournamentLink(): Single<FinishedContests> =
            settingsApiRepository
                    .getSettingValue(CONFIG_PAST_TOURNAMENTS_LINK)
                    .map(PastTournamentLinkMapper)

    /**
     * Stores the open contests as UNSEEN inside loadUnseenContests and then stores the same ids as
     * SEEN. Only after that is the server date fetched and paired with the list through
     * OpenContestsMapper.
     */
    private fun loadSeenContests(): Single<List<DiffableItem2>> {
        return loadUnseenContests()
                .compose(updateContestsState(ViewedState.SEEN))
                .flatMap({ loadServerDate() }, OpenContestsMapper)
    }

    /**
     * A null contests field becomes an empty list, which is still stored, so the UNSEEN ids are
     * replaced by none.
     */
    private fun loadUnseenContests(): Single<List<OpenContestResponse>> =
            api.openContests.map(OpenContestsExtractor).compose(updateContestsState(ViewedState.UNSEEN))

    /**
     * Never fails on a server-time error: the device's current time is used instead, so this
     * source cannot fail the zip in loadAllContests.
     */
    private fun loadServerDate(): Single<LocalDateTime> {
        return serverTimeApi.getServerTime().onErrorReturn { currentDateOnError(it) }
                // The mappers that pair contests with this date set their countdown LiveData,
                // which only the main thread may.
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun currentDateOnError(throwable: Throwable): LocalDateTime = LocalDateTime.now()

    private fun loadUpcomingContests(): Single<List<UpcomingContestsCarousel>> =
            api.upcomingContests
                    .flatMap({ loadServerDate() }, UpcomingContestsMapper)

    /**
     * Passes the list through unchanged and persists it as a side effect once it succeeds; on an
     * error nothing is persisted.
     */
    private fun updateContestsState(state: ViewedState) =
            SingleTransformer<List<OpenContestResponse>, List<OpenContestResponse>> { upstream ->
                upstream.doOnSuccess(ContestsPersister(updateDao, state))
            }

    fun clearPastTournamentLink(): Completable {
        // Writes the past-tournaments setting, passing only the key, when test contests are
        // enabled; otherwise it completes at once without any call.
        return if (configuration.showTestContests)
            settingsApiRepository.setSettingValue(CONFIG_PAST_TOURNAMENTS_LINK)
        else Completable.complete()
    }

    /**
     * Runs only once all three zipped sources succeed; an error from any one of them fails
     * loadAllContests as a whole.
     */
    private object ContestsCombiner : Function3<List<DiffableItem2>,
            List<UpcomingContestsCarousel>,
            FinishedContests,
            List<DiffableItem2>> {
        override fun apply(
                t1: List<DiffableItem2>,
                t2: List<UpcomingContestsCarousel>,
                t3: FinishedContests
        ): List<DiffableItem2> = combineContests(t1, t2, t3)

        /**
         * Open items come before upcoming ones and the finished-contests link is always last. When
         * open and upcoming are both empty, a single LoadingItem takes their place: no contests
         * gives [LoadingItem, FinishedContests], while two open items and one carousel give
         * [open1, open2, carousel, FinishedContests].
         */
        private fun combineContests(
                openContests: List<DiffableItem2>,
                upcomingContests: List<UpcomingContestsCarousel>,
                finishedContest: FinishedContests
        ): List<DiffableItem2> =
                (openContests + upcomingContests).let { list ->
                    list.ifEmpty { listOf(LoadingItem) }
                } + finishedContest
    }

    private object PastTournamentLinkMapper : Function<String, FinishedContests> {
        override fun apply(t: String): FinishedContests = toPastTournamentLink(t)

        fun toPastTournamentLink(link: String): FinishedContests = FinishedContests(link)
    }

    private object OpenContestsMapper
        : BiFunction<List<OpenContestResponse>, LocalDateTime, List<DiffableItem2>> {
        override fun apply(
                t1: List<OpenContestResponse>,
                t2: LocalDateTime
        ): List<DiffableItem2> = buildOpenContests(t1, t2)

        // Each contest with an id expands into the items ContestItemsBuilder makes for it, and a
        // contest without an id adds nothing. The index is the position in the response, so a
        // skipped contest leaves a gap: if only contests 0 and 2 have ids, the builders get
        // indices 0 and 2.
        private fun buildOpenContests(
                contests: List<OpenContestResponse>,
                serverDate: LocalDateTime
        ): List<DiffableItem2> =
                contests
                        .mapIndexed { index, response ->
                            response.contestId?.let { id ->
                                ContestItemsBuilder(id, response, index, serverDate).buildItems()
                            }
                        }.flatMap { it ?: emptyList() }
    }

    private object OpenContestsExtractor : Function<OpenContestsWrapperResponse,
            List<OpenContestResponse>> {
        override fun apply(t: OpenContestsWrapperResponse): List<OpenContestResponse> =
                extractContests(t)

        fun extractContests(it: OpenContestsWrapperResponse): List<OpenContestResponse> =
                it.contests ?: listOf()
    }

    private object UpcomingContestsMapper : BiFunction<UpcomingContestsWrapperResponse,
            LocalDateTime,
            List<UpcomingContestsCarousel>> {
        override fun apply(
                t1: UpcomingContestsWrapperResponse,
                t2: LocalDateTime
        ): List<UpcomingContestsCarousel> = mapUpcomingContests(t1, t2)

        /**
         * All upcoming contests go into one carousel, so three contests give one carousel with
         * positions 0, 1 and 2. No contests give an empty list rather than an empty carousel.
         */
        fun mapUpcomingContests(
                contents: UpcomingContestsWrapperResponse,
                serverDate: LocalDateTime
        ): List<UpcomingContestsCarousel> {
            // A null contests list gives no entries. The start and end date rows are always
            // present, the other four rows are dropped when their value is null or blank, and an
            // empty terms URL becomes null.
            return contents.contests.orEmpty().mapIndexed { index, contest ->
                        UpcomingContest(
                                position = index,
                                title = contest.label.orEmpty(),
                                prizePool = contest.totalWin,
                                contestRulesUrl = contest.termsConditions?.takeIf(String::isNotEmpty),
                                description = contest.description,
                                startDate = contest.scheduledStart,
                                serverDate = serverDate,
                                descriptionRows =
                                listOfNotNull(
                                        StartDate(contest.scheduledStart),
                                        EndDate(contest.scheduledEnd),
                                        MinimalBet(contest.contestMinDeposit).takeUnless { it.value.isNullOrBlank() },
                                        MinimalRounds(contest.contestMinRound).takeUnless { it.value.isNullOrBlank() },
                                        WinningCriterion(contest.winningCriterion).takeUnless { it.value.isNullOrBlank() },
                                        Payout(contest.contestPayout).takeUnless { it.value.isNullOrBlank() })
                        )
                    }
                    .let { if (it.isNotEmpty()) listOf(UpcomingContestsCarousel(it)) else listOf() }

        }
    }

    /**
     * Consumer run on each successful open-contests list: it builds one entity per contest id and
     * passes the whole set to replaceEntities for its viewed state and the CONTESTS list type.
     */
    private class ContestsPersister(
            private val updateDao: app.seldarel.SeldaRelRepository,
            private val viewedState: ViewedState
    ) : Consumer<List<OpenContestResponse>> {
        override fun accept(t: List<OpenContestResponse>) = persistContests(t)

        // Stores the ids of the loaded contests with the given viewed state
        private fun persistContests(contests: List<OpenContestResponse>) {
            val newUnseenContests: MutableList<SeldaRelUpdateEntity> = ArrayList()
            for (contest in contests) {
                // Contests without an id are not stored.
                contest.contestId?.let { contestId ->
                    SeldaRelUpdateEntity(contestId, ListType.CONTESTS, viewedState)
                            .also { newUnseenContests.add(it) }
                }
            }
            // Called even with an empty list, so a load that returns no contests still reaches the
            // DAO for this state.
            updateDao.replaceEntities(viewedState, ListType.CONTESTS, newUnseenContests)
        }
    }


    companion object {
        /**
         * Settings key shared by the link reader and clearPastTournamentLink.
         */
        private const val CONFIG_PAST_TOURNAMENTS_LINK = "TournamentsGeneral_PastTournamentLink"
    }
}
