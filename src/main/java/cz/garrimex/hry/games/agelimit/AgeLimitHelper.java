/*
 * Declares a final class with no fields or methods of its own.
 */
package cz.garrimex.hry.games.agelimit;

public final class AgeLimitHelper {

}
