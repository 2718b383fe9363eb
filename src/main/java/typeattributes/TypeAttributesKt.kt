/*
 * Builds TypeAttributes from a usage value, putting an optional type parameter into a one-element
 * visited set, or leaving the set null when none is given; flexibility and default type keep their
 * defaults.
 */
package typeattributes

import Ge.g0_2
import xf.s0_2

fun s0_2.createTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: g0_2? = null,
): TypeAttributes {
    return TypeAttributes(
        howThisTypeIsUsed = this,
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = typeParameter?.let(::setOf),
    )
}
