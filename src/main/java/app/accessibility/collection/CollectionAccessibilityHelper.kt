/*
 * Fills Android accessibility collection data from semantics nodes. An explicit CollectionInfo or
 * CollectionItemInfo property is converted directly; otherwise the children of a scroll viewport
 * that carry the Selected key are treated as a one-row or one-column collection. The orientation
 * comes from isGridLayout, which compares how far neighbouring items' centers spread horizontally
 * against vertically. setCollectionItemInfo repeats the same sibling scan so each item's index
 * agrees with the size its parent reports.
 */
package app.accessibility.collection

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import geometry.Offset
import semantics.NodeCollectionInfo
import semantics.NodeCollectionItemInfo
import semantics.SemanticsNode
import semantics.SemanticsPropertyKeys
import semantics.getOrNull
import kotlin.math.abs

fun setCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    val collection = node.config.getOrNull(SemanticsPropertyKeys.CollectionInfo)
    if (collection != null) {
        // The explicit property wins, and the early return skips the inferred layout below even
        // when the node is also a scroll viewport.
        info.setCollectionInfo(collection.toCollectionInfo())
        return
    }

    val selectedNodes = mutableListOf<SemanticsNode>()
    if (node.config.getOrNull(SemanticsPropertyKeys.ScrollViewport) != null) {
        val childNodes = node.children
        for (index in 0 until childNodes.size) {
            val child = childNodes[index]
            // Only the presence of the key counts, so a selectable but unselected child (Selected
            // = false) is still included.
            if (child.config.contains(SemanticsPropertyKeys.Selected)) {
                selectedNodes.add(child)
            }
        }
    }

    if (selectedNodes.isNotEmpty()) {
        // A true result means a single row: four selectable tabs side by side give rowCount 1 and
        // columnCount 4, while four stacked ones give 4 and 1. With no selectable child, no
        // collection info is set.
        val isGrid = selectedNodes.isGridLayout()
        info.setCollectionInfo(
            CollectionInfoCompat.obtain(
                /* rowCount = */ if (isGrid) 1 else selectedNodes.size,
                /* columnCount = */ if (isGrid) selectedNodes.size else 1,
                /* hierarchical = */ false,
                /* selectionMode = */ CollectionInfoCompat.SELECTION_MODE_NONE
            )
        )
    }
}

fun setCollectionItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    node.config.getOrNull(SemanticsPropertyKeys.CollectionItemInfo)?.let { collectionItem ->
        info.setCollectionItemInfo(collectionItem.toCollectionItemInfo(node))
    }

    val parent = node.parent ?: return

    // A parent with no CollectionInfo counts as non-lazy because null is not equal to true. Lazy
    // parents, whose counts are negative, are left to their items' own item info.
    if (
        parent.config.getOrNull(SemanticsPropertyKeys.ScrollViewport) != null &&
        parent.config.getOrNull(SemanticsPropertyKeys.CollectionInfo)
            ?.isLazyCollection() != true
    ) {
        if (node.config.contains(SemanticsPropertyKeys.Selected)) {
            val selectedNodes = mutableListOf<SemanticsNode>()
            var itemIndex = 0
            val siblings = parent.children
            for (index in 0 until siblings.size) {
                val child = siblings[index]
                if (child.config.contains(SemanticsPropertyKeys.Selected)) {
                    selectedNodes.add(child)
                    // The index is the number of selectable siblings placed earlier: with siblings
                    // at placeOrder 0, 1 and 2, the node at placeOrder 2 gets index 2.
                    if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                        itemIndex++
                    }
                }
            }

            if (selectedNodes.isNotEmpty()) {
                val isGrid = selectedNodes.isGridLayout()
                // This overrides any item info set from the node's own CollectionItemInfo above.
                // Row and column are chosen as in setCollectionInfo, so an item in a horizontal
                // row gets row 0 and column itemIndex.
                CollectionItemInfoCompat.obtain(
                    /* rowIndex = */ if (isGrid) 0 else itemIndex,
                    /* rowSpan = */ 1,
                    /* columnIndex = */ if (isGrid) itemIndex else 0,
                    /* columnSpan = */ 1,
                    /* heading = */ false,
                    /* selected = */ node.config.getOrElse(SemanticsPropertyKeys.Selected) {
                        false
                    }
                )?.let { itemInfo ->
                    info.setCollectionItemInfo(itemInfo)
                }
            }
        }
    }
}

/**
 * Is this node a collection?
 */
fun SemanticsNode.isCollection(): Boolean {
    // Either property is enough, matching the two sources setCollectionInfo reads.
    return config.getOrNull(SemanticsPropertyKeys.CollectionInfo) != null ||
            // If collection info is missing, check if we have a ScrollViewport
            config.getOrNull(SemanticsPropertyKeys.ScrollViewport) != null
}

/**
 * Are the items stored in this collection laid out in a single row?
 * Sums the distances between the centers of neighbouring items and compares
 * the horizontal total with the vertical one.
 *
 * @return `true` if the items spread more horizontally than vertically,
 * or if there are fewer than two items.
 */
private fun List<SemanticsNode>.isGridLayout(): Boolean {
    // With fewer than two items there is no spacing to measure, so the list is reported as a
    // single row.
    if (size < 2) return true

    // For example, centers (0,0), (100,5) and (200,0) give the pairs (100,5) and (100,5).
    val verticalDeltas = zipWithNext { node1, node2 ->
        val distanceBetweenCentersX = abs(
            node1.boundsInWindow.center.x -
                    node2.boundsInWindow.center.x
        )
        val distanceBetweenCentersY = abs(
            node1.boundsInWindow.center.y -
                    node2.boundsInWindow.center.y
        )
        Offset(distanceBetweenCentersX, distanceBetweenCentersY)
    }
    // Those pairs sum to (200,10), and since 10 < 200 the result is true. Equal totals return
    // false because the comparison is strict.
    val totalDelta = verticalDeltas.reduce { sum, current -> sum + current }
    return totalDelta.y < totalDelta.x
}

/**
 * Does this collection contain unknown number of rows or columns?
 */
private fun NodeCollectionInfo.isLazyCollection(): Boolean {
    // Negative counts mark an unknown size.
    return rowCount < 0 || columnCount < 0
}

private fun NodeCollectionInfo.toCollectionInfo(): CollectionInfoCompat {
    return CollectionInfoCompat.obtain(
        /* rowCount = */ rowCount,
        /* columnCount = */ columnCount,
        /* hierarchical = */ false,
        /* selectionMode = */ CollectionInfoCompat.SELECTION_MODE_NONE
    )
}

private fun NodeCollectionItemInfo.toCollectionItemInfo(itemNode: SemanticsNode):
        CollectionItemInfoCompat {
    // Heading is always false. Selected falls back to false when the node lacks the Selected key.
    return CollectionItemInfoCompat.obtain(
        /* rowIndex = */ rowIndex,
        /* rowSpan = */ rowSpan,
        /* columnIndex = */ columnIndex,
        /* columnSpan = */ columnSpan,
        /* heading = */ false,
        /* selected = */ itemNode.config.getOrElse(
            SemanticsPropertyKeys.Selected
        ) { false }
    )
}
