/*
 * Empty final class that provides nothing and declares no members.
 */
package cz.garrimex.hry.games.redirection;

public final class RedirectionModule {
}
