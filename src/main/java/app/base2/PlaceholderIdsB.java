/*
 * Declares an empty final class; it has no members beyond the implicit constructor and cannot be
 * subclassed.
 */
package app.base2;

public final class PlaceholderIdsB {
}
