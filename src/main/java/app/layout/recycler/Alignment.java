/*
 * Horizontal alignment choices read by the recycler bounds and positioning code.
 */
package app.layout.recycler;

public enum Alignment {
    LEFT,
    RIGHT,
    CENTER
}
