package core.extensions

import Cd.b_2
import Cd.w_2

// Applies [action] to a mutable copy of the stored data and stores the result.
fun n1.a_2<l1.d_2>.updateDataCompletable(action: l1.a_2.() -> Unit): b_2 =
    c { preferences ->
        w_2.z<l1.d_2> {
            // apply returns the edited copy itself, which becomes the result.
            preferences.c().apply(action)
        }
    }.A()
