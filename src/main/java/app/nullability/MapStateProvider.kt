/*
 * Answers each lookup by invoking a function built once at construction, which passes the name and
 * the states map to e_2.a.
 */
package app.nullability

import ff.c_2
import ff.e_2
import wf.f_2
import wf.h_2

class MapStateProvider<out T>(val states: Map<c_2, T>) : NullabilityStateProvider<T> {

    private val storage = f_2("Java nullability annotation states")

    private val cache: h_2<c_2, T> = storage.f { fqName -> e_2.a(fqName, states) }

    override fun get(fqName: c_2): T {
        return cache.invoke(fqName)
    }
}
