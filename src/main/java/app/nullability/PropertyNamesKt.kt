/*
 * Derives possible property names from an accessor method name. Getter names give one candidate
 * and setter names give two, a plain one and one with "is"; other names go to SpecialNameResolver.
 * All of them rely on stripAccessorPrefix, which returns null when the name does not fit.
 */
package app.nullability

import Ff.a_2
import ee.s_2
import ff.f_2

/**
 * Candidates may be null, and callers must skip null entries.
 */
fun propertyNameCandidates(name: f_2): List<f_2?> {
    val asString = name.h()
    if (asString.isGetterName()) {
        return s_2.o(getterPropertyName(name))
    } else if (asString.isSetterName()) {
        return setterPropertyNameCandidates(name)
    } else {
        return SpecialNameResolver.resolvePropertyNames(name)
    }
}

fun getterPropertyName(methodName: f_2): f_2? {
    val result = stripAccessorPrefix(methodName, prefix = "get", capitalizeFirst = true)
    if (result != null) return result

    // The "is" case keeps the whole name, so "isEmpty" maps to itself.
    return stripAccessorPrefix(methodName, prefix = "is", capitalizeFirst = false)
}

fun setterPropertyName(methodName: f_2, withIsPrefix: Boolean): f_2? {
    return stripAccessorPrefix(methodName, prefix = "set", newPrefix = if (withIsPrefix) "is" else null)
}

private fun stripAccessorPrefix(
    name: f_2,
    prefix: String,
    capitalizeFirst: Boolean = true,
    newPrefix: String? = null
): f_2? {
    if (name.r()) return null
    val identifier = name.m()
    if (!identifier.startsWith(prefix)) return null
    // A bare "get" or "set" with nothing after it yields no property name.
    if (identifier.length == prefix.length) return null
    // A lowercase letter right after the prefix means the prefix is only part of a longer word.
    val firstCharAfterPrefix: Char = identifier[prefix.length]
    // Only ASCII a to z are rejected here, so "settle" gives null, while "set_x" or "set2" go on.
    if ('a' <= firstCharAfterPrefix && firstCharAfterPrefix <= 'z') return null

    if (newPrefix != null) {
        // "setValue" with "is" becomes "isValue". This path skips the f_2.s check done below.
        return f_2.q(newPrefix + identifier.removePrefix(prefix))
    }

    if (!capitalizeFirst) return name

    val removedPrefix = identifier.removePrefix(prefix)
    val newName = a_2.c(removedPrefix, true)
    // For "getValue" the rest, "Value", goes through a_2.c, and null is returned if f_2.s rejects
    // the result.
    if (!f_2.s(newName)) return null

    return f_2.q(newName)
}

fun setterPropertyNameCandidates(methodName: f_2): List<f_2?> {
    // The order is fixed: the plain name first, then the "is" form.
    return s_2.p(
        setterPropertyName(methodName, withIsPrefix = false),
        setterPropertyName(methodName, withIsPrefix = true)
    )
}
