/*
 * Supplies Glide's list preloader with games to fetch ahead of display, getting request builders
 * from the shared image loader.
 */
package hostpage.gamelist

import app.games.list.Game
import com.bumptech.glide.ListPreloader
import cz.garrimex.hry.games.adapter.GameImageLoader

class GamePreloadProvider(private val loader: GameImageLoader,
                          private val gameProvider: (position: Int) -> Game?
) : ListPreloader.PreloadModelProvider<Game> {
    /**
     * Returns at most one game per position, and nothing when the provider has no game there.
     */
    override fun getPreloadItems(position: Int): List<Game> =
        gameProvider(position)?.let { listOf(it) } ?: emptyList()

    override fun getPreloadRequestBuilder(item: Game) = loader.loadGameImage(item)
}
