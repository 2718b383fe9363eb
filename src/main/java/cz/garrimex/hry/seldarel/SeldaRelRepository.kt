package cz.garrimex.hry.seldarel

import Cd.B_2
import Cd.b_2
import Cd.w_2
import Fd.c_2
import Fd.f_2
import Fd.g_2
import Fd.j_2
import Zd.a_2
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
import contestupdate.SeldaRelUpdateDao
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
import servertime.ServerTimeApi
import app.settings.SettingsRepository

class SeldaRelRepository @Inject constructor(
        private val api: TournamentApi,
        private val serverTimeApi: ServerTimeApi,
        private val settingsApiRepository: SettingsRepository,
        private val updateDao: SeldaRelUpdateDao,
        private val configuration: ContestsConfiguration,
) {

    /**
     * This loads the open contests and stores their ids as UNSEEN; the list itself is discarded.
     */
    fun completeUnseenContests(): b_2 = loadUnseenContests().A()

    /**
     * Load the list of future contests and already opened ones from three different sources
     * and mix them into one list.
     */
    fun loadAllContests(): w_2<List<DiffableItem2>> =
            w_2.T(
                    loadSeenContests().J(a_2.d()),
                    loadUpcomingContests().J(a_2.d()),
                    loadPastTournamentLink().J(a_2.d()),
                    ContestsCombiner)

    private fun loadPastTournamentLink(): w_2<FinishedContests> =
            settingsApiRepository
                    .getSettingValue(CONFIG_PAST_TOURNAMENTS_LINK)
                    .C(PastTournamentLinkMapper)

    /**
     * This path applies both persisters, UNSEEN inside loadUnseenContests and then SEEN, before
     * pairing the contests with the server date for OpenContestsMapper.
     */
    private fun loadSeenContests(): w_2<List<DiffableItem2>> {
        return loadUnseenContests()
                .h(updateContestsState(ViewedState.SEEN))
                .u({ loadServerDate() }, OpenContestsMapper)
    }

    private fun loadUnseenContests(): w_2<List<OpenContestResponse>> =
            api.getOpenContests().C(OpenContestsExtractor).h(updateContestsState(ViewedState.UNSEEN))

    /**
     * A failed server-time request never fails the contest list; the device's local clock is used
     * instead.
     */
    private fun loadServerDate(): w_2<LocalDateTime> {
        return serverTimeApi.a().F { currentDateOnError(it) }
    }

    /**
     * The throwable is ignored, and the device time zone applies.
     */
    private fun currentDateOnError(throwable: Throwable): LocalDateTime = LocalDateTime.now()

    private fun loadUpcomingContests(): w_2<List<UpcomingContestsCarousel>> =
            api.getUpcomingContests()
                    .u({ loadServerDate() }, UpcomingContestsMapper)

    private fun updateContestsState(state: ViewedState) =
            B_2<List<OpenContestResponse>, List<OpenContestResponse>> { upstream ->
                upstream.p(ContestsPersister(updateDao, state))
            }

    fun clearPastTournamentLink(): b_2 {
        // The past-tournament setting is written only when this configuration flag is true.
        return if (configuration.contestRulesUrl)
            settingsApiRepository.setSettingValue(CONFIG_PAST_TOURNAMENTS_LINK)
        else b_2.l()
    }

    private object ContestsCombiner : g_2<List<DiffableItem2>,
            List<UpcomingContestsCarousel>,
            FinishedContests,
            List<DiffableItem2>> {
        override fun a(
                t1: List<DiffableItem2>,
                t2: List<UpcomingContestsCarousel>,
                t3: FinishedContests
        ): List<DiffableItem2> = combineContests(t1, t2, t3)

        /**
         * Open contests come first, then the upcoming carousel, and the finished-contests link is
         * always last. When both of the first two are empty, one LoadingItem takes their place,
         * e.g. [LoadingItem, finished]; 2 open items and 1 carousel give [o1, o2, carousel,
         * finished].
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

    private object PastTournamentLinkMapper : j_2<String, FinishedContests> {
        override fun apply(t: String): FinishedContests = toPastTournamentLink(t)

        fun toPastTournamentLink(link: String): FinishedContests = FinishedContests(link)
    }

    private object OpenContestsMapper
        : c_2<List<OpenContestResponse>, LocalDateTime, List<DiffableItem2>> {
        override fun a(
                t1: List<OpenContestResponse>,
                t2: LocalDateTime
        ): List<DiffableItem2> = buildOpenContests(t1, t2)

        // Contests without a contestId are dropped, but the index still counts them, so [no id, A,
        // B] builds A with index 1 and B with index 2.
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

    private object OpenContestsExtractor : j_2<OpenContestsWrapperResponse,
            List<OpenContestResponse>> {
        override fun apply(t: OpenContestsWrapperResponse): List<OpenContestResponse> =
                extractContests(t)

        /**
         * A missing contests list becomes empty, so the persisters then store an empty set.
         */
        fun extractContests(it: OpenContestsWrapperResponse): List<OpenContestResponse> =
                it.contests ?: listOf()
    }

    private object UpcomingContestsMapper : c_2<UpcomingContestsWrapperResponse,
            LocalDateTime,
            List<UpcomingContestsCarousel>> {
        override fun a(
                t1: UpcomingContestsWrapperResponse,
                t2: LocalDateTime
        ): List<UpcomingContestsCarousel> = mapUpcomingContests(t1, t2)

        fun mapUpcomingContests(
                contents: UpcomingContestsWrapperResponse,
                serverDate: LocalDateTime
        ): List<UpcomingContestsCarousel> {
            // The id is the position in the response, not a server id, so it changes whenever the
            // order changes.
            return contents.contests.orEmpty().mapIndexed { index, contest ->
                        UpcomingContest(
                                id = index,
                                title = contest.label.orEmpty(),
                                prize = contest.totalWin,
                                termsConditionsLink = contest.termsConditions?.takeIf(String::isNotEmpty),
                                description = contest.description,
                                startDate = contest.scheduledStart,
                                serverDate = serverDate,
                                items =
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

    private class ContestsPersister(
            private val updateDao: SeldaRelUpdateDao,
            private val viewedState: ViewedState
    ) : f_2<List<OpenContestResponse>> {
        override fun accept(t: List<OpenContestResponse>) = persistContests(t)

        // Stores the ids of the loaded contests with the given viewed state
        private fun persistContests(contests: List<OpenContestResponse>) {
            // This list holds entities for whichever viewedState was passed in, not only UNSEEN.
            val newUnseenContests: MutableList<SeldaRelUpdateEntity> = ArrayList()
            for (contest in contests) {
                // Contests with a null id are skipped and never persisted.
                contest.contestId?.let { contestId ->
                    SeldaRelUpdateEntity(contestId, ListType.CONTESTS, viewedState)
                            .also { newUnseenContests.add(it) }
                }
            }
            // This is called even for an empty list, so stored entries for this state and list
            // type are replaced by nothing.
            updateDao.replaceEntities(viewedState, ListType.CONTESTS, newUnseenContests)
        }
    }


    companion object {
        private const val CONFIG_PAST_TOURNAMENTS_LINK = "TournamentsGeneral_PastTournamentLink"
    }
}
