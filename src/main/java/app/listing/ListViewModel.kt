/*
 * Base for list screens that merges a subclass's item stream with a loading, content or error
 * state. load wraps loadData and moves stateSubject to Loading, Content or Error. observeItems
 * combines getItems with a list derived from that state, and the state list wins whenever it is
 * non-empty. The state starts as Loading, so an idle item shows before the first load completes.
 */
package app.listing

import app.screenstate.toScreenState
import seldarel.ui.DiffableItem2
import seldarel.ui.IdleItem
import seldarel.ui.ListFetchFailed
import cz.garrimex.hry.seldarel.model.ListType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.BehaviorProcessor

abstract class ListViewModel {

    // Loading and error items replace the list content while present
    private object StateListCombiner : BiFunction<List<DiffableItem2>, List<DiffableItem2>, List<DiffableItem2>> {
        override fun apply(list: List<DiffableItem2>, stateItem: List<DiffableItem2>): List<DiffableItem2> {
            return if (stateItem.isNotEmpty()) {
                stateItem
            } else {
                list
            }
        }
    }

    private val stateSubject = BehaviorProcessor.createDefault<ViewState>(ViewState.Loading)

    protected abstract fun getItems(): Flowable<List<DiffableItem2>>

    protected abstract fun loadData(): Completable

    abstract fun getListType(): ListType

    /**
     * With showLoading false, a refresh keeps the current items visible. Its failure is
     * non-critical, so mapStateToItems yields no error item and the old list stays.
     */
    fun load(showLoading: Boolean): Completable {
        return loadData()
            .doOnSubscribe {
                if (showLoading)
                    stateSubject.onNext(ViewState.Loading)
            }
            .doOnComplete { stateSubject.onNext(ViewState.Content) }
            .doOnError { error -> stateSubject.onNext(ViewState.Error(showLoading, error)) }
    }

    fun observeItems(): Flowable<List<DiffableItem2>> {
        return Flowable.combineLatest(
            getItems(),
            mapStateToItems(),
            StateListCombiner
        )
    }

    /**
     * distinctUntilChanged stops a repeated Content or Loading state from re-emitting.
     */
    private fun mapStateToItems(): Flowable<List<DiffableItem2>> {
        return stateSubject
            .distinctUntilChanged()
            .map { state ->
                when (state) {
                    ViewState.Content -> emptyList()
                    is ViewState.Error -> listOfNotNull(
                        ListFetchFailed(
                            state.throwable.toScreenState(),
                            getListType()
                        ).takeIf { state.isCritical }
                    )

                    ViewState.Loading -> listOf(IdleItem)
                }
            }
    }
}
