/*
 * Declares an empty final class with no members or behaviour.
 */
package cz.garrimex.hry.settings;

public final class SettingsHolder {
}
