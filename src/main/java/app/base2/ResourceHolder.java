/*
 * Final class that declares no fields or methods, so it holds no state.
 */
package app.base2;

public final class ResourceHolder {
}
