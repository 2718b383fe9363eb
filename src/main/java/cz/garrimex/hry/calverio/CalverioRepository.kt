/*
 * Exposes the stored filter as a plain string: reads map the stored entity to its name, and writes
 * wrap the given string in a new entity.
 */
package cz.garrimex.hry.calverio

import calverio.CalverioFilterEntity
import calverio.CalverioFilterSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class CalverioRepository(private val calverioDao: CalverioFilterSource) {

    fun getFilters(): Maybe<String> {
        return calverioDao.observeEntities().map { it.name }
    }

    fun updateFilter(filter: String): Completable {
        return calverioDao.saveEntity(CalverioFilterEntity(filter))
    }
}
