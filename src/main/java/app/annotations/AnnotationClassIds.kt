/*
 * Holds a fixed, insertion-ordered set of top-level ClassIds built from six JvmAnnotationNames
 * entries, plus a ClassId for the repeatable annotation name. It also offers a check that walks a
 * class with a visitor and reports whether any class id the visitor is given equals A_2.a.a().
 */
package app.annotations

import Ge.b0_2
import Pe.A_2
import Pe.JvmAnnotationNames
import Ye.s_2
import ff.ClassId

object AnnotationClassIds {
    val annotationClassIds: Set<ClassId> =
        listOf(
            JvmAnnotationNames.a,
            JvmAnnotationNames.k,
            JvmAnnotationNames.l,
            JvmAnnotationNames.d,
            JvmAnnotationNames.f,
            JvmAnnotationNames.i
        ).mapTo(linkedSetOf()) { ClassId.topLevel(it) }

    val repeatableAnnotationId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    fun hasRepeatableAnnotation(klass: s_2): Boolean {
        var hasRepeatableAnnotation = false
        klass.b(object : s_2.c_2 {
            override fun a() = Unit

            override fun c(classId: ClassId, source: b0_2): s_2.a_2? {
                if (classId == A_2.a.a()) {
                    hasRepeatableAnnotation = true
                }
                return null
            }
        }, null)

        return hasRepeatableAnnotation
    }
}
