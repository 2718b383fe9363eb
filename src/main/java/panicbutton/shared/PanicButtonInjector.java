package panicbutton.shared;

import androidx.fragment.app.Fragment;

/**
 * Fragment component type of the panic button screens. They have no injected members; the
 * component only has to be reachable so that Hilt's view model factory can create their view
 * models.
 */
public interface PanicButtonInjector {
    void injectPanicButton(Fragment panicButtonScreen);
}
