/*
 * Base for a home screen with four display paths, each fed by a GameCompositeEntity and its own
 * category entity type. Every path maps the composite's games to ids, passes them to onGameIds,
 * then hands the games and split screen games to a path-specific show method. The refresh variants
 * call the matching reset method first, so the reset happens before new ids are reported.
 * Subclasses also supply count and load streams for all games, favourites, recent and popular.
 */
package games.db

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.composite.GameCompositeEntity
import app.games.AllCategoryEntity
import app.games.FilteredCategoryEntity
import app.games.GameEntity
import app.games.GameWithFavourite
import app.games.MostPlayedCategoryEntity
import app.games.NewCategoryEntity
import app.games.SplitScreenGameEntity

abstract class HomeScreenPresenter : GameIdsHandler {
    protected abstract fun showGames(
        games: List<GameEntity>,
        categoryList: List<AllCategoryEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentWithCategories(composite: GameCompositeEntity, categoryList: List<AllCategoryEntity>
    ) {
        // Ids are reported before display, so the id handler already has them when showGames runs.
        onGameIds(composite.games.map { it.id })
        showGames(composite.games, categoryList, composite.splitScreenGames)
    }

    protected abstract fun showOtherGames(
        games: List<GameEntity>,
        categoryList: List<FilteredCategoryEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentWithOtherCategories(
        composite: GameCompositeEntity,
        categoryList: List<FilteredCategoryEntity>
    ) {
        onGameIds(composite.games.map { it.id })
        showOtherGames(composite.games, categoryList, composite.splitScreenGames)
    }

    open fun refreshAndPresent(
        composite: GameCompositeEntity,
        categoryList: List<AllCategoryEntity>
    ) {
        resetPrimary()
        // Reuses presentWithCategories, so an override of that method also changes this refresh
        // path.
        presentWithCategories(composite, categoryList)
    }

    open fun refreshAndPresentOther(
        composite: GameCompositeEntity,
        categoryList: List<FilteredCategoryEntity>
    ) {
        resetSecondary()
        // Same pattern, with resetSecondary followed by presentWithOtherCategories.
        presentWithOtherCategories(composite, categoryList)
    }

    open fun refreshAndShow(
        composite: GameCompositeEntity,
        categoryList: List<MostPlayedCategoryEntity>
    ) {
        resetTertiary()
        // No non-refresh counterpart exists for this path, so id reporting is repeated inline and
        // is not affected by overriding the present methods.
        onGameIds(composite.games.map { it.id })
        showFilteredGames(composite.games, categoryList, composite.splitScreenGames)
    }

    open fun refreshAndShowOther(
        composite: GameCompositeEntity,
        categoryList: List<NewCategoryEntity>
    ) {
        resetQuaternary()
        onGameIds(composite.games.map { it.id })
        showLimitedGames(composite.games, categoryList, composite.splitScreenGames)
    }

    protected abstract fun showFilteredGames(
        games: List<GameEntity>,
        categoryList: List<MostPlayedCategoryEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    protected abstract fun showLimitedGames(
        games: List<GameEntity>,
        categoryList: List<NewCategoryEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    abstract fun countGames(): Single<Int>

    abstract fun countFavourites(): Single<Int>

    abstract fun countRecent(): Single<Int>

    abstract fun countPopular(): Single<Int>

    abstract fun loadGames(): Observable<List<GameWithFavourite>>

    abstract fun loadFavourites(): Observable<List<GameWithFavourite>>

    abstract fun loadRecent(): Observable<List<GameWithFavourite>>

    abstract fun loadPopular(): Observable<List<GameWithFavourite>>

    abstract fun resetPrimary()

    abstract fun resetSecondary()

    abstract fun resetTertiary()

    abstract fun resetQuaternary()

    abstract fun setLimit(limit: Int)
}
