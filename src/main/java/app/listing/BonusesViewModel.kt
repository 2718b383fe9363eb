/*
 * Loading replaces the bonus list with the repository's seen bonuses. The list is held in a
 * replaying processor that getItems exposes, so later subscribers get the latest list.
 */
package app.listing

import app.bonuses.BonusRepository
import seldarel.ui.DiffableItem2
import cz.garrimex.hry.seldarel.model.ListType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class BonusesViewModel(private val repository: BonusRepository) : ListViewModel() {
    override fun getListType(): ListType {
        return ListType.BONUSES
    }

    /**
     * Starts empty so the base class's combineLatest can emit before the first load finishes.
     */
    private val subject = BehaviorProcessor.createDefault<List<DiffableItem2>>(emptyList())

    override fun getItems(): Flowable<List<DiffableItem2>> {
        return subject
    }

    override fun loadData(): Completable {
        return repository.getSeenBonuses()
            .doOnSuccess { list -> subject.onNext(list) }
            .ignoreElement()
    }
}
