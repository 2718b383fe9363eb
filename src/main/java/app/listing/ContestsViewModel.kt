/*
 * Shows contests as headers with collapsible item rows. Loaded items and the set of expanded
 * contest ids live in two behaviour processors. getItems combines their latest values through
 * ContestsCombiner, so either a reload or a toggle re-emits the filtered list. Nothing is emitted
 * until the first load pushes items, because the items processor has no default.
 */
package app.listing

import seldarel.ui.ContestHeader
import seldarel.ui.ContestItem
import seldarel.ui.DiffableItem2
import cz.garrimex.hry.seldarel.SeldaRelRepository
import cz.garrimex.hry.seldarel.model.ListType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.BehaviorProcessor

class ContestsViewModel(private val repository: SeldaRelRepository) : ListViewModel() {

    override fun getListType(): ListType {
        return ListType.CONTESTS
    }

    // Marks expanded headers and hides the items of collapsed contests
    private object ContestsCombiner :
        BiFunction<List<DiffableItem2>, Set<String>, List<DiffableItem2>> {

        override fun apply(items: List<DiffableItem2>, ids: Set<String>): List<DiffableItem2> {
            return items.map { item ->
                if (item is ContestHeader) {
                    item.copy(isExpanded = ids.contains(item.id))
                } else {
                    item
                }
            }.filterNot { item -> item is ContestItem && !ids.contains(item.contestId) }
        }
    }

    private val itemsSubject = BehaviorProcessor.create<List<DiffableItem2>>()
    private val contestIdsSubject = BehaviorProcessor.createDefault<Set<String>>(emptySet())

    override fun getItems(): Flowable<List<DiffableItem2>> {
        return Flowable.combineLatest(
            itemsSubject,
            contestIdsSubject,
            ContestsCombiner
        )
    }

    override fun loadData(): Completable {
        return repository.loadAllContests()
            .doOnSuccess { list -> itemsSubject.onNext(list) }
            .ignoreElement()
    }

    /**
     * Works on a fresh copy of the current set and emits that copy, so the set emitted earlier is
     * never mutated. Returns true when the contest becomes expanded and false when it collapses.
     * Example: with {"a"}, toggling "a" emits an empty set and returns false.
     */
    fun toggleContest(contestId: String): Boolean {
        val set = contestIdsSubject.value.orEmpty().toMutableSet()
        return if (set.contains(contestId)) {
            set.remove(contestId)
            contestIdsSubject.onNext(set)
            false
        } else {
            set.add(contestId)
            contestIdsSubject.onNext(set)
            true
        }
    }
}
