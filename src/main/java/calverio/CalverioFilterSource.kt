/*
 * Storage contract for a single filter: saveEntity writes one as a Completable, and
 * observeEntities reads at most one as a Maybe.
 */
package calverio

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Persists and exposes CalverioFilterEntity values.
 */
interface CalverioFilterSource {

    fun observeEntities(): Maybe<CalverioFilterEntity>

    fun saveEntity(entity: CalverioFilterEntity): Completable

}
