package panicbutton.permanentlyexcluded

import I.V_2
import K.m_2
import K.p_2
import resources.Drawables

object ComposableSingletons {

    // Close icon shown inside the dialog's icon button.
    val lambda1: (m_2, Int) -> Unit = S.c_2.c(666208778, false, { composer: m_2, i: Int ->
        if ((i and 11) == 2 && composer.t()) {
            composer.z()
        } else {
            if (p_2.I()) {
                p_2.U(666208778, i, -1, "com.example.games.user.panicbutton.permanentlyexcluded.ComposableSingletons\$PanicButtonPermanentlyExcludedDialogKt.lambda-1.<anonymous> (PanicButtonPermanentlyExcludedDialog.kt:117)")
            }
            V_2.a(u0.f_2.d(Drawables.close, composer, 0), null, null, 0L, composer, 56, 12)
            if (p_2.I()) {
                p_2.T()
            }
        }
    }) as (m_2, Int) -> Unit
}
