/*
 * Creates an m_2, applies the caller's block, then returns q().
 */
package httpcore

import gd.l_2
import gd.m_2

fun buildHttpClient(block: m_2.() -> Unit): l_2 {
    val builder = m_2()
    block.invoke(builder)
    return builder.q()
}
