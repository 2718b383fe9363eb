/*
 * Loads bonus data through telvaLio, maps it into list items and records each fetched bonus's
 * viewed state through updateDao. Bonus lists pass through stateTransformer, which writes state
 * entities as a success side effect, and then through bonusesTransformer. The detail and
 * related-games calls also go through gameDao.
 */
package app.bonuses

import app.bonus.mapper.BonusDetailMapper
import app.bonus.mapper.BonusSummaryMapper
import app.seldarel.SeldaRelRepository
import app.seldarel.SeldaRelUpdateEntity
import app.seldarel.ViewedState
import app.bonuses2.TelvaLio
import app.games2.GamesPresenter
import app.games.GameWithFavourite
import app.registration.UserVerificationStore
import bonus2.BonusItem
import bonus2.BonusLinkItem
import seldarel.ui.DiffableItem2
import cz.garrimex.hry.seldarel.model.ListType
import cz.garrimex.hry.bonuses.model.response.BonusResponse
import game.convert.GameEntityMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class BonusRepository(
    private val telvaLio: TelvaLio,
    private val gameDao: GamesPresenter,
    private val bonusResponseConverter: BonusSummaryMapper,
    private val bonusDetailFormatter: BonusDetailMapper,
    private val gameWithAttributesConverter: GameEntityMapper,
    private val lastUserRegisteredDataStore: UserVerificationStore,
    private val updateDao: SeldaRelRepository,
) {

    /**
     * Converts each emitted games list item by item with toGameEntity, keeping the list order.
     */
    private fun gamesTransformer() =
        ObservableTransformer<List<GameWithFavourite>, List<BonusItem>> {
            it.map { games -> games.map(gameWithAttributesConverter::toGameEntity) }
        }

    private fun bonusesTransformer(): SingleTransformer<List<BonusResponse>, List<BonusLinkItem>> =
        SingleTransformer {
            it.map { bonusResponse ->
                bonusResponse.map(bonusResponseConverter::toBonusSummary)
            }
        }

    /**
     * Uses only the first registration state, and firstOrError fails if the state stream completes
     * without emitting. Each subscription fetches again and rewrites the UNSEEN entities.
     */
    private fun unseenBonuses(): Single<List<BonusResponse>> =
        lastUserRegisteredDataStore.observeState()
            .firstOrError()
            .flatMap { telvaLio.getBonuses(it.isUserRegistered()) }
            .compose(stateTransformer(ViewedState.UNSEEN))

    private fun stateTransformer(state: ViewedState) =
        SingleTransformer<List<BonusResponse>, List<BonusResponse>> {
            // This is a side effect on success only, so a failed fetch leaves the stored entities
            // unchanged.
            it.doOnSuccess {
                // Bonus ids are stored as strings under the BONUSES list type.
                val data = it.map { SeldaRelUpdateEntity(it.id.toString(), ListType.BONUSES, state) }
                updateDao.replaceEntities(state, ListType.BONUSES, data)
            }
        }

    /**
     * Subscribing runs the fetch and the UNSEEN write; the list itself is dropped.
     */
    fun updateUnseenBonuses(): Completable = unseenBonuses().ignoreElement()

    fun getBonusDetails(id: Int): Single<List<BonusItem>> =
        telvaLio.getBonusDetail(id)
            .flatMap { bonusDetail ->
                Completable
                    .fromAction {
                        val gameData = bonusDetailFormatter.mapGameData(bonusDetail)
                        val items = bonusDetailFormatter.toGameItems(bonusDetail)
                        // This runs only when the Completable is subscribed, whereas
                        // buildDetailItems below is called as soon as the detail arrives, while
                        // the flatMap lambda builds the chain.
                        gameDao.showComposite(gameData, items)
                    }
                    .andThen(Single.just(bonusDetailFormatter.buildDetailItems(bonusDetail)))
            }

    /**
     * Loads the bonuses, marks them as seen and maps them to list items.
     */
    fun getSeenBonuses(): Single<List<DiffableItem2>> =
        unseenBonuses().compose(stateTransformer(ViewedState.SEEN)).compose(bonusesTransformer())

    /**
     * Each category emission becomes a list of game items, with a related-games header added in
     * front unless the list is empty.
     */
    fun observeRelatedGames(): Observable<List<BonusItem>> =
        gameDao.observeCategories()
            .compose(gamesTransformer())
            .map(RelatedGamesHeaderMapper)

}
