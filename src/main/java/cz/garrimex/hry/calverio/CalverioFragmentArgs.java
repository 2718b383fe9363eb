/*
 * Declares no fields or methods, so it reads no navigation arguments.
 */
package cz.garrimex.hry.calverio;

public final class CalverioFragmentArgs {
}
