/*
 * Injection hook the Hilt component exposes for CalverioFragment.
 */
package cz.garrimex.hry.calverio;

public interface CalverioFragmentEntryPoint {
    void injectFragment(CalverioFragment manager);
}
