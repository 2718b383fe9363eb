/*
 * Declares an empty final class: no fields, no methods, and no subclasses are allowed.
 */
package app.base2;

public final class PlaceholderIdsE {
}
