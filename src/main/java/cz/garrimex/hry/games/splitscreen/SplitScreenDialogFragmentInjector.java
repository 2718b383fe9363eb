package cz.garrimex.hry.games.splitscreen;

/**
 * Injects a split-screen game's variants dialog; SplitScreenDialogFragmentBase casts its component
 * to this type on the first attach.
 */
public interface SplitScreenDialogFragmentInjector {
    void injectSplitScreenDialogFragment(SplitScreenDialogFragment fragment);
}
