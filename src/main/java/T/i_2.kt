/*
 * Creates the map-backed registry h_2, and exposes a static composition local holding an optional
 * registry that defaults to null.
 */
package T

import K.ProvidableCompositionLocal
import K.staticCompositionLocalOf

private val a = staticCompositionLocalOf<SaveableStateRegistry?> { null }

fun a(
	restoredValues: Map<String, List<Any?>>?,
	canBeSaved: (Any) -> Boolean,
): SaveableStateRegistry = h_2(restoredValues, canBeSaved)

fun b(): ProvidableCompositionLocal<SaveableStateRegistry?> = a
