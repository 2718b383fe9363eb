/*
 * Declares an empty final class with no fields or methods, so only its implicit constructor
 * exists.
 */
package app.base2;

public final class PlaceholderIdsA {
}
