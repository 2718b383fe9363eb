/*
 * Holds one list type and whether it has IDs that are unseen but not seen.
 */
package bonus.updates

import cz.garrimex.hry.seldarel.model.ListType

data class UpdatesInSection(
  val type: ListType,
  val hasUpdates: Boolean
)
