/*
 * Declares an empty final class with nothing inside it except the implicit constructor.
 */
package app.base2;

public final class PlaceholderIdsD {
}
