package app.cyvedex

import Pf.I_2
import Pf.K_2
import Pf.g_2
import androidx.lifecycle.SavedStateHandle
import app.rx.RxViewModel

class CyveDexViewModel(
    savedStateHandle: SavedStateHandle,
) : RxViewModel() {

    private val args: CyveDexArgs = CyveDexArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Built once from the navigation args when the view model is created.
     */
    val textFlow: I_2<String> = g_2.c(K_2.a(args.info.text))
}
