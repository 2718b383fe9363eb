/*
 * Wraps a pair of save and restore lambdas in a Saver, and hands out one shared identity saver for
 * any type.
 */
package T

private val a: Saver<Any, Any> = a(save = { it }, restoreFn = { it })

fun <Original, Saveable> a(
    save: SaverScope.(Original) -> Saveable,
    restoreFn: (Saveable) -> Original,
): Saver<Original, Saveable> {
    return object : Saver<Original, Saveable> {
        override fun SaverScope.save(value: Original): Saveable = save.invoke(this, value)

        override fun restore(value: Saveable): Original = restoreFn.invoke(value)
    }
}

/**
 * One instance serves every T, because save and restore both return their input unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> autoSaver(): Saver<T, Any> = a as Saver<T, Any>
