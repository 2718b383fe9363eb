/*
 * Combines the recent-wins and weekly player fetches into one MibeZoAttributes. Both repositories
 * return Singles that turn errors into Result.Fail, so zip receives a value from each and the
 * combiner decides. The stream fails only when both fetches failed; otherwise each failed part
 * becomes null.
 */
package mibezo

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import cz.garrimex.hry.mibezo.api.model.WeeklyMibeZoPlayerDto

class MibeZoRepository(
    private val weeklyMibeZoRepository: WeeklyMibeZoRepository,
    private val recentWinsRepository: RecentWinsRepository
) {

    fun mibeZoStream(): Single<MibeZoAttributes> {
        return Single.zip<Result<RecentWinsAttributes>, Result<List<WeeklyMibeZoPlayerDto>>, MibeZoAttributes>(
            recentWinsRepository.recentWinsStream(),
            weeklyMibeZoRepository.getMibeZo(),
            MibeZoCombiner
        )
    }

    private object MibeZoCombiner :
        BiFunction<Result<RecentWinsAttributes>, Result<List<WeeklyMibeZoPlayerDto>>, MibeZoAttributes> {
        override fun apply(
            recentWinsUpdate: Result<RecentWinsAttributes>,
            playersUpdate: Result<List<WeeklyMibeZoPlayerDto>>
        ): MibeZoAttributes {
            val playersIsFailure = playersUpdate is Result.Fail
            val recentWinsIsFailure = recentWinsUpdate is Result.Fail

            // With both failed, the recent-wins error is rethrown, which errors the zipped Single;
            // the players error is dropped.
            if (playersIsFailure && recentWinsIsFailure) {
                throw (recentWinsUpdate as Result.Fail).throwable
            }

            // Fail.getValue returns null, so failed recent wins with successful players give
            // recentWinsAttributes = null and keep the player list.
            return MibeZoAttributes(
                recentWinsAttributes = recentWinsUpdate.getValue(),
                highest = playersUpdate.getValue()
            )
        }
    }
}
