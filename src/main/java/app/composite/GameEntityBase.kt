/*
 * Sealed class with no members, so its subclasses form a closed set.
 */
package app.composite

sealed class GameEntityBase
