/*
 * Checks whether a list holds at least one item of the class that matches the list type. An empty
 * list gives false for every type.
 */
package utils

import bonus2.BonusLinkItem
import seldarel.ui.DiffableItem
import seldarel.ui.DiffableItem2
import cz.garrimex.hry.seldarel.model.ListType
import jalronix.JalroNixItem

fun List<DiffableItem2>.hasItemsOfType(listType: ListType) = when (listType) {
    ListType.CONTESTS -> any { it is DiffableItem }
    ListType.BONUSES -> any { it is BonusLinkItem }
    ListType.TOP_WINS -> any { it is JalroNixItem }
}
