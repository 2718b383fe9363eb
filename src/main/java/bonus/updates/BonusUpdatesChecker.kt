package bonus.updates

import Cd.b_2
import Cd.p_2
import Zd.a_2
import app.seldarel.UpdateDao
import app.seldarel.ViewedState
import app.bonuses.BonusRepository
import contests.ContestsConfiguration
import cz.garrimex.hry.seldarel.model.ListType

class BonusUpdatesChecker(
  private val updateDao: UpdateDao,
  private val bonusRepository: BonusRepository,
  private val contestRepository: cz.garrimex.hry.seldarel.SeldaRelRepository,
  private val configuration: ContestsConfiguration,
) {

  private fun refreshBonusesIfEnabled(): b_2 {
    return if (configuration.contestsEnabled)
      contestRepository
        .completeUnseenContests()
        .O(a_2.d())
    else
      b_2
        .l()
  }

  private fun observeUpdateIds(type: ListType, state: ViewedState) =
    updateDao
      .observeEntities(state, type)
      .S { updates -> updates.map { it.entityId }.toSet() }

  private fun observeSectionUpdates(type: ListType): p_2<UpdatesInSection> {
    return p_2.h<Set<String>, Set<String>, UpdatesInSection>(
      observeUpdateIds(type, ViewedState.UNSEEN),
      observeUpdateIds(type, ViewedState.SEEN)
    ) { unseen, seen -> UpdatesInSection(type, (unseen subtract seen).isNotEmpty()) }
  }

  fun syncAndObserve(): b_2 {
    return b_2.n(
      bonusRepository
        .updateUnseenBonuses()
        .O(a_2.d()),
      refreshBonusesIfEnabled()
    )
  }

  fun observeAllSections(): p_2<List<UpdatesInSection>> {
    // There is one stream for each ListType value, and the filter turns the untyped combined
    // values back into UpdatesInSection.
    return p_2.i(
      ListType.values().map(::observeSectionUpdates)
    ) { values -> values.filterIsInstance<UpdatesInSection>() }
  }
}
