/*
 * Merges a simple-login-enabled flag and a logged-in flag into one Boolean LiveData that is
 * recomputed on each emission.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.letIfNotNull2

class SimpleLoginViewModel(
        isSimpleLoginEnabled: LiveData<Boolean>,
        isUserLoggedIn: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    /**
     * Null until its source first emits.
     */
    private var isSimpleLoginEnabled: Boolean? = null

    private var isUserLoggedIn: Boolean? = null

    init {
        // Each source stores its latest value before combining, so the result reflects the newest
        // value of both.
        addSource(isUserLoggedIn) {
            this.isUserLoggedIn = it
            combine()
        }
        addSource(isSimpleLoginEnabled) {
            this.isSimpleLoginEnabled = it
            combine()
        }
    }

    // True only when both inputs are known and true; false otherwise.
    private fun combine() = letIfNotNull2(isSimpleLoginEnabled, isUserLoggedIn, Boolean::and).let {
        value = it ?: false
    }
}
