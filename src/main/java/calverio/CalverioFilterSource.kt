package calverio

import Cd.b_2
import Cd.l_2

/**
 * Persists and exposes CalverioFilterEntity values.
 */
interface CalverioFilterSource {

    fun observeEntities(): l_2<CalverioFilterEntity>

    fun saveEntity(entity: CalverioFilterEntity): b_2

}
