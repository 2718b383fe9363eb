/*
 * Turns one open-contest response into the ordered list of items for a contest detail: a summary
 * header, a leaderboard header, leaderboard rows and a details block. The row layout depends on
 * the leaderboard's state. It is a message with placeholders, the top players alone, or the top
 * players above a divider followed by the player list. Placeholder rows are numbered items without
 * player data that pad a layout to a fixed row count. The logged player's flag picks each row's
 * highlight.
 */
package cz.garrimex.hry.seldarel

import cz.garrimex.hry.seldarel.api.model.OpenContestResponse
import cz.garrimex.hry.seldarel.api.model.PlayerResponse
import cz.garrimex.hry.seldarel.model.PlayerUiType
import cz.garrimex.hry.seldarel.model.PlayerUiType.DIMMED
import cz.garrimex.hry.seldarel.model.PlayerUiType.GREEN_HIGHLIGHT
import cz.garrimex.hry.seldarel.model.PlayerUiType.NORMAL
import cz.garrimex.hry.seldarel.model.PlayerUiType.WHITE_HIGHLIGHT
import seldarel.ui.ContestDescription
import seldarel.ui.ContestHeader
import seldarel.ui.EndDate
import seldarel.ui.LeaderBoardDividerItem
import seldarel.ui.LeaderBoardEmptyMessage
import seldarel.ui.LeaderBoardHeader
import seldarel.ui.LeaderBoardPlayerItem
import seldarel.ui.MinimalBet
import seldarel.ui.MinimalRounds
import seldarel.ui.Payout
import seldarel.ui.StartDate
import seldarel.ui.WinningCriterion
import java.time.LocalDateTime

/**
 * Builds the list items of a contest detail.
 */
class ContestItemsBuilder(
    private val contestId: String,
    private val response: OpenContestResponse,
    private val index: Int,
    private val serverDate: LocalDateTime
) {

    /**
     * The order here is the order of the list items: summary first, details last.
     */
    fun buildItems() = buildList {
        add(buildSummary())
        add(LeaderBoardHeader(contestId))
        addAll(chooseRows())
        add(buildDetails())
    }

    /**
     * Branches are tested top to bottom, so a null leaderboard never reaches the later calls. A
     * null or empty player list falls back to the top players alone.
     */
    private fun chooseRows() = when {
        response.leaderBoard == null     -> emptyRows()
        response.leaderBoard.isEmpty()   -> emptyRows()
        response.leaderBoard.player.isNullOrEmpty() -> topRows()
        else                             -> leaderBoardRows()
    }

    private fun leaderBoardRows() = buildList {
        addAll(normalRows())
        add(LeaderBoardDividerItem(contestId))
        addAll(otherRows())
    }

    /**
     * Top players padded with placeholders and cut to a fixed number of rows.
     */
    private fun topRows() = buildList {
        val playerRows = response.leaderBoard?.top.orEmpty().map {
            val type = pickHighlightType(it)
            playerRow(it, type)
        }

        addAll(playerRows)
        // Here size is the number of player rows already added. With 2 top players this adds
        // placeholders ranked 3 to 9, and take(7) keeps the players plus ranks 3 to 7.
        addAll(placeholderRows(ROW_LIMIT - 1, size))
    }.take(ROW_LIMIT - 1)

    /**
     * Top players shown above the divider, padded with placeholders to three rows.
     */
    private fun normalRows() = buildList {
        val playerRows = response.leaderBoard?.top.orEmpty().map {
            playerRow(it)
        }
        addAll(playerRows)
        // With 1 top player, placeholders ranked 2 to 4 are added and take(3) trims the list to
        // ranks 1 to 3.
        addAll(placeholderRows(3, size))
    }.take(3)

    private fun otherRows() = buildList {
        response.leaderBoard?.player.orEmpty().forEach {
            // In the player list the logged player is highlighted white and every other player is
            // dimmed.
            val playerRow = playerRow(it, pickRowType(it))
            add(playerRow)
        }
    }

    private fun emptyRows() = buildList {
        add(LeaderBoardEmptyMessage(contestId))
        // An offset of 0 numbers the placeholders 1 to 3 below the empty message.
        addAll(placeholderRows(3, 0))
    }

    /**
     * Ranks continue after the offset, from offset + 1 up to offset + count. A count of 0 yields
     * an empty list.
     */
    private fun placeholderRows(count: Int, offset: Int) = ArrayList<LeaderBoardPlayerItem>(count).apply {
        for (i in 0 until count) {
            add(LeaderBoardPlayerItem(contestId, offset + i + 1))
        }
    }

    private fun pickRowType(response: PlayerResponse): PlayerUiType {
        // Comparing with true makes a null flag count as not logged.
        return if (response.loggedPlayer == true) {
            WHITE_HIGHLIGHT
        } else {
            DIMMED
        }
    }

    private fun pickHighlightType(response: PlayerResponse): PlayerUiType {
        return if (response.loggedPlayer == true) {
            GREEN_HIGHLIGHT
        } else {
            NORMAL
        }
    }

    /**
     * The default NORMAL is what normalRows relies on, so rows above the divider are never
     * highlighted.
     */
    private fun playerRow(response: PlayerResponse, type: PlayerUiType = NORMAL) = LeaderBoardPlayerItem(
        contestId = contestId,
        ranking = response.rank,
        name = response.name,
        points = response.points,
        uiType = type
    )

    /**
     * The start and end dates are always listed. The other rows are dropped when their value is
     * null or blank, and an empty terms string gives no rules link.
     */
    private fun buildDetails() = ContestDescription(
        contestId = contestId,
        description = response.description,
        contestRulesUrl = response.termsConditions?.takeIf(String::isNotEmpty),
        descriptionRows = listOf(
            StartDate(response.scheduledStart),
            EndDate(response.scheduledEnd),
            MinimalBet(response.contestMinDeposit).takeIf { !it.value.isNullOrBlank() },
            MinimalRounds(response.contestMinRound).takeIf { !it.value.isNullOrBlank() },
            WinningCriterion(response.contestWinningCriterion).takeIf { !it.value.isNullOrBlank() },
            Payout(response.contestPayout).takeIf { !it.value.isNullOrBlank() }
        ).filterNotNull()
    )

    private fun buildSummary(): ContestHeader {
        // With no leaderboard the current ranking and points are null. The header always starts
        // collapsed.
        val topPlayer = response.leaderBoard?.findTopPlayer()
        return ContestHeader(
            id = contestId,
            position = index,
            title = response.label.orEmpty(),
            prizePool = response.totalWin,
            endDateTime = response.scheduledEnd,
            gameIds = response.gamesIds.orEmpty(),
            currentRanking = topPlayer?.rank,
            currentPoints = topPlayer?.points,
            isExpanded = false,
            serverDate = serverDate
        )
    }

    companion object {

        /**
         * topRows shows at most ROW_LIMIT - 1 rows, which is 7.
         */
        const val ROW_LIMIT = 8
    }
}
