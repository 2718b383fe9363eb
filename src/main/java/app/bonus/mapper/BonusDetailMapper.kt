/*
 * Turns a bonus detail response into display rows and related-game data. buildDetailItems joins
 * four sections in a fixed order. toGameItems records each related game's position, and
 * mapGameData hands the same games to the injected GameMapper. Each section is a header row
 * followed by content rows. The how-to and valid-for headers are added only when their section has
 * content.
 */
package app.bonus.mapper

import app.composite.GameCompositeEntity
import app.games.RelatedCategoryEntity
import bonus2.BonusHeaderItem
import bonus2.BonusItem
import bonus2.ConditionItem
import bonus2.GetBonusStepItem
import bonus2.MainHeaderItem
import bonus2.ValidForItem
import cz.garrimex.hry.bonuses.model.enum_.BonusHeaderType
import cz.garrimex.hry.bonuses.model.response.BonusDetailResponse
import game.convert.GameMapper

class BonusDetailMapper(private val gameEntityConverter: GameMapper) {

    /**
     * The order is description, how-to steps, conditions, then valid-for; the conditions header
     * and row are always included, whatever the terms text holds.
     */
    fun buildDetailItems(response: BonusDetailResponse): List<BonusItem> =
        createDescriptionItems(response) + createHowToGetItems(response) +
                createConditionItems(response) + createValidForItems(response)

    /**
     * Position is the game's index in the response list, so the order the response gives is kept.
     */
    fun toGameItems(response: BonusDetailResponse): List<RelatedCategoryEntity> =
        response.relatedGames.mapIndexed { index, gameResponse ->
            RelatedCategoryEntity(gameId = gameResponse.id, position = index)
        }

    fun mapGameData(response: BonusDetailResponse): GameCompositeEntity =
        gameEntityConverter.mapGameList(response.relatedGames)


    private fun createConditionItems(bonusDetail: BonusDetailResponse): List<BonusItem> =
        listOf(
            BonusHeaderItem(BonusHeaderType.CONDITIONS),
            ConditionItem(bonusDetail.textBonusTerms)
        )

    private fun createDescriptionItems(bonusDetail: BonusDetailResponse): List<BonusItem> =
        listOf(
            MainHeaderItem(
                videoOrImageUrl = bonusDetail.videoUrl?.takeIf { it.isNotBlank() },
                title = bonusDetail.name,
                description = bonusDetail.description,
                buttonText = bonusDetail.bonusButton.text,
                buttonLink = bonusDetail.bonusButton.link
            )
        )

    private fun createHowToGetItems(bonusDetail: BonusDetailResponse): List<BonusItem> {
        // Step numbers count from 1 rather than the zero-based index: three steps get labels "1",
        // "2" and "3".
        val steps = bonusDetail.howToGetBonus.mapIndexed { index, step ->
            GetBonusStepItem(
                imageUrl = step.imageUrl,
                stepNumber = (index + 1).toString(),
                text = step.text
            )
        }.toMutableList<BonusItem>()

        // The header is inserted at index 0 only when steps exist, so an empty list yields no
        // section at all.
        if (steps.isNotEmpty()) {
            steps.add(
                0,
                BonusHeaderItem(
                    BonusHeaderType.HOW_TO_GET_BONUS
                )
            )
        }
        return steps
    }

    private fun createValidForItems(bonusDetail: BonusDetailResponse): List<BonusItem> {
        // Each valid-for text becomes one row; as with the steps, a header is prepended only when
        // there is at least one row.
        val items = bonusDetail.textBonusValid.map { ValidForItem(it) }.toMutableList<BonusItem>()

        if (items.isNotEmpty()) {
            items.add(
                0,
                BonusHeaderItem(
                    BonusHeaderType.VALID_FOR
                )
            )
        }
        return items
    }
}
