/*
 * Computes an alignment line value for a j_2 node. A value already held in G0().b() is returned
 * directly; otherwise the child's h result is shifted by p_2.k or p_2.j of the child's J0().
 */
package ui.alignment

import J0.p_2
import androidx.compose.ui.node.j_2
import p0.a_2
import p0.k_2

internal fun j_2.alignmentLineOf(alignmentLine: a_2): Int {
  return calculateAlignmentLine(alignmentLine)
}

private fun j_2.calculateAlignmentLine(alignmentLine: a_2): Int {
  val childNode = A0()
  if (childNode == null) {
    error("Child of $this cannot be null when calculating alignment line")
  }
  if (G0().b().containsKey(alignmentLine)) {
    return G0().b()[alignmentLine] ?: Int.MIN_VALUE
  }
  var result = childNode.h(alignmentLine)
  if (result == Int.MIN_VALUE) {
    return Int.MIN_VALUE
  }
  // Both flags are set only while V0() runs
  childNode.Z0(true)
  Y0(true)
  V0()
  childNode.Z0(false)
  Y0(false)
  val alignmentLinePosition = if (alignmentLine is k_2) {
    p_2.k(childNode.J0())
  } else {
    p_2.j(childNode.J0())
  }
  // For example, 10 from the child plus a position of 5 gives 15.
  result += alignmentLinePosition
  return result
}
