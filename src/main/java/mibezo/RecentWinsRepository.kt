/*
 * Fetches the server time and the recent wins together and maps them to RecentWinsAttributes
 * wrapped in a Result. The DTO's groups are flattened into items timed against the fetched server
 * time. Any error from either call, from the mapping, or from an empty item list ends as
 * Result.Fail rather than an error signal.
 */
package mibezo

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import cz.garrimex.hry.mibezo.api.model.RecentWinsDto
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.NoSuchElementException
import app.servertime.ServerTimeApi
import jalronix.JalroNixRecentWinItem
import topwinsapi.RecentWinsApi

class RecentWinsRepository(
    private val api: RecentWinsApi,
    private val serverTimeApi: ServerTimeApi
) {

    fun recentWinsStream(): Single<Result<RecentWinsAttributes>> {
        return Single.zip(
            serverTimeApi.getServerTime(),
            api.getRecentWins()
        ) { serverTime, recentWins ->
            val recentWinsList = toRecentWinsList(recentWins, serverTime)
            // An empty list counts as failure; onErrorReturn catches this exception and turns it
            // into Result.Fail.
            if (recentWinsList.isEmpty()) {
                throw NoSuchElementException("Recent wins are empty")
            }
            // secondsToNextFetch is the gap from server time to timeTo, e.g. 12:00:00 to 12:01:30
            // gives 90; it is negative once timeTo has passed.
            RecentWinsAttributes(
                items = recentWinsList,
                secondsToNextFetch = ChronoUnit.SECONDS.between(serverTime, recentWins.timeTo)
            )
        }
            .map(RecentWinsSuccessMapper)
            .onErrorReturn(::toFailure)
    }

    private fun toRecentWinsList(
        recentWins: RecentWinsDto,
        serverTime: LocalDateTime
    ): List<JalroNixRecentWinItem> {
        // Item ids are numbered continuously across all groups
        var index = 0
        return recentWins.groups.flatMap { group ->
            group.winners.map { winner ->
                val game = recentWins.games.find { it.id == winner.gameId }
                // A winner whose gameId matches no game still gets an item, with an empty gameName
                // and a null imageUrl. Winners of one group share an interval. Groups of 2 and 3
                // winners give keys timeTo:0 to timeTo:4.
                JalroNixRecentWinItem(
                    key = "${recentWins.timeTo}:${index++}",
                    gameId = winner.gameId,
                    gameName = game?.name ?: "",
                    imageUrl = game?.imageUrl,
                    playerName = winner.name,
                    winCzk = BigDecimal(winner.amount.toString()),
                    interval = ChronoUnit.SECONDS.between(serverTime, group.showTime)
                )
            }
        }
    }

    private fun toFailure(it: Throwable) = Result.Fail<RecentWinsAttributes>(it)

    private object RecentWinsSuccessMapper : Function<RecentWinsAttributes, Result<RecentWinsAttributes>> {
        override fun apply(it: RecentWinsAttributes) = Result.Success(it)
    }
}
