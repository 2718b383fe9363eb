/*
 * Syncs unseen bonuses, then unseen contests when test contests are shown, and reports for each
 * list type whether updates remain. Each section compares the IDs of unseen entities against the
 * IDs of seen ones, and observeAllSections joins one such stream per ListType.
 */
package bonus.updates

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.seldarel.SeldaRelRepository
import app.seldarel.ViewedState
import app.bonuses.BonusRepository
import contests.ContestsConfiguration
import cz.garrimex.hry.seldarel.model.ListType

class BonusUpdatesChecker(
  private val updateDao: SeldaRelRepository,
  private val bonusRepository: BonusRepository,
  private val contestRepository: cz.garrimex.hry.seldarel.SeldaRelRepository,
  private val configuration: ContestsConfiguration,
) {

  /**
   * The flag is read when syncAndObserve builds its chain, not at subscription; when it is off, an
   * already complete step lets the concat finish at once.
   */
  private fun refreshBonusesIfEnabled(): Completable {
    return if (configuration.showTestContests)
      contestRepository
        .completeUnseenContests()
        .subscribeOn(Schedulers.io())
    else
      Completable
        .complete()
  }

  private fun observeUpdateIds(type: ListType, state: ViewedState) =
    updateDao
      .observeEntities(state, type)
      .map { updates -> updates.map { it.getEntityId() }.toSet() }

  private fun observeSectionUpdates(type: ListType): Observable<UpdatesInSection> {
    return Observable.combineLatest<Set<String>, Set<String>, UpdatesInSection>(
      observeUpdateIds(type, ViewedState.UNSEEN),
      observeUpdateIds(type, ViewedState.SEEN)
    ) { unseen, seen -> UpdatesInSection(type, (unseen subtract seen).isNotEmpty()) }
  }

  fun syncAndObserve(): Completable {
    return Completable.concatArray(
      bonusRepository
        .updateUnseenBonuses()
        .subscribeOn(Schedulers.io()),
      refreshBonusesIfEnabled()
    )
  }

  fun observeAllSections(): Observable<List<UpdatesInSection>> {
    return Observable.combineLatest(
      ListType.values().map(::observeSectionUpdates)
    ) { values -> values.filterIsInstance<UpdatesInSection>() }
  }
}
