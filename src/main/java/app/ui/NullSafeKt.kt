/*
 * Runs a block only when all two or three arguments are non-null, and returns null otherwise.
 */
package app.ui

fun <T1, T2, T3, R> letIfNotNull3(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R
): R? =
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

fun <T1, T2, R> letIfNotNull2(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? = if (p1 != null && p2 != null) block(p1, p2) else null
