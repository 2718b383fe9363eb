/*
 * Fetches the weekly list, keeps the first players of the entry whose rowKey is "top", and wraps
 * the outcome in a Result, with errors becoming Result.Fail.
 */
package mibezo

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import cz.garrimex.hry.mibezo.api.model.WeeklyMibeZoPlayerDto
import topwinsapi.WeeklyMibeZoApi

class WeeklyMibeZoRepository(
    private val api: WeeklyMibeZoApi
) {

    fun getMibeZo(playersCount: Int = 10): Single<Result<List<WeeklyMibeZoPlayerDto>>> {
        // A missing "top" entry, or null data or list, gives an empty list that is still a
        // Success. take keeps at most playersCount, e.g. 25 players give 10 by default.
        return api.getWeeklyMibeZo()
            .map { response ->
                val dto = response.find { it.rowKey == "top" }
                (dto?.data?.list ?: listOf())
                    .take(playersCount)
            }
            .map(TopPlayersSuccessMapper)
            .onErrorReturn(::toFailure)
    }

    private fun toFailure(it: Throwable) = Result.Fail<List<WeeklyMibeZoPlayerDto>>(it)

    private object TopPlayersSuccessMapper : Function<List<WeeklyMibeZoPlayerDto>, Result<List<WeeklyMibeZoPlayerDto>>> {
        override fun apply(it: List<WeeklyMibeZoPlayerDto>) = Result.Success(it)
    }
}
