package cz.garrimex.hry.calverio

import calverio.CalverioFilterEntity
import calverio.CalverioFilterSource
import Cd.b_2
import Cd.l_2

class CalverioRepository(private val calverioDao: CalverioFilterSource) {

    fun getFilters(): l_2<String> {
        // Callers only ever see filter names as strings, never the stored entities.
        return calverioDao.observeEntities().n { it.name }
    }

    fun updateFilter(filter: String): b_2 {
        // Each call stores a new entity built from the given filter string.
        return calverioDao.saveEntity(CalverioFilterEntity(filter))
    }
}
