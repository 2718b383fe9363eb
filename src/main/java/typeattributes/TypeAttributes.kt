/*
 * Holds the attributes of one type use: a usage value, flexibility, raw and annotation-parameter
 * flags, visited type parameters and a default type. Each with-style method returns a copy with
 * one field changed and leaves the original as it was. Equality and hashing skip the visited set,
 * so values differing only there count as equal.
 */
package typeattributes

import Ge.g0_2
import xf.O_2
import xf.s0_2
import xf.y_2

data class TypeAttributes(
    private val howThisTypeIsUsed: s0_2,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<g0_2>? = null,
    private val defaultType: O_2? = null,
) : y_2(
        howThisTypeIsUsed,
        visitedTypeParameters,
        defaultType,
) {

    /**
     * a, b and c return the private constructor values through the y_2 overrides.
     */
    override fun a(): O_2? = defaultType

    override fun b(): s0_2 = howThisTypeIsUsed

    override fun c(): Set<g0_2>? = visitedTypeParameters

    fun withRaw(isRaw: Boolean): TypeAttributes = copy(isRaw = isRaw)

    override fun k(defaultType: O_2?): TypeAttributes = copy(defaultType = defaultType)

    fun withFlexibility(flexibility: Flexibility): TypeAttributes = copy(flexibility = flexibility)

    /**
     * Starts a one-element set when none exists yet; adding a parameter already present leaves the
     * set's contents the same.
     */
    override fun d(typeParameter: g0_2): TypeAttributes {
        return copy(
            visitedTypeParameters = if (visitedTypeParameters != null) {
                visitedTypeParameters + typeParameter
            } else {
                setOf(typeParameter)
            }
        )
    }

    // Visited type parameters are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (other !is TypeAttributes) return false
        // The default type is compared with equals but the usage value by identity, so two equal
        // but distinct usage objects make the attributes unequal.
        return other.a() == a() &&
            other.b() === b() &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        // Each step adds result*31 to result, so the multiplier is in effect 32; with a null
        // default type (0) and usage hash h, result becomes h, then 32h plus the flexibility hash.
        var result = a()?.hashCode() ?: 0
        result += result * 31 + b().hashCode()
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + if (isRaw) 1 else 0
        result += result * 31 + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String {
        // The printed text includes the visited type parameters, though equality ignores them.
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw" +
            ", isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters" +
            ", defaultType=$defaultType)"
    }
}
