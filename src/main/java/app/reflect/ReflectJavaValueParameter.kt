/*
 * Adapts a reflected Java parameter to the JavaValueParameter interface, keeping its type, raw
 * annotations, optional name and vararg flag as given. Annotation lookups go to FilterRepository
 * over the stored array, names are wrapped through Name.of, and deprecation is always reported as
 * false.
 */
package app.reflect

import java.lang.annotation.Annotation
import names.FqName
import names.Name
import structure.JavaValueParameter

class ReflectJavaValueParameter(
    private val type: ReflectJavaType,
    private val reflectAnnotations: Array<Annotation>,
    private val name: String?,
    private val isVararg: Boolean
) : ReflectJavaElement(), JavaValueParameter {

    override fun getType() = type

    override fun isVararg() = isVararg

    override fun getName(): Name? {
        // A null name yields null instead of a Name.
        return name?.let { Name.of(it) }
    }

    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
        return FilterRepository.findAnnotation(reflectAnnotations, fqName)
    }

    override fun getAnnotations(): List<ReflectJavaAnnotation> = FilterRepository.getAnnotations(reflectAnnotations)

    override fun isDeprecated() = false

    override fun toString(): String {
        // Prints as "<class name>: vararg x: <type>"; a missing name is printed as null.
        return "${javaClass.name}: " +
                "${if (isVararg()) "vararg " else ""}${getName()}: ${getType()}"
    }
}
