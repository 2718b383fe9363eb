// Stand-in for the biometric dialog resources of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves: the string ids the dialog shows.
package io.getlime.security.privevik.biometry

import androidx.annotation.StringRes

class BiometricDialogResources private constructor(val strings: Strings?) {

    class Strings(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val cancel: Int,
        @StringRes val close: Int,
        @StringRes val errorTitle: Int,
        @StringRes val errorDescription: Int,
        @StringRes val notEnrolledTitle: Int,
        @StringRes val notEnrolledDescription: Int,
        @StringRes val lockoutTitle: Int,
        @StringRes val lockoutDescription: Int
    )

    class Builder {
        private var strings: Strings? = null

        fun setStrings(strings: Strings): Builder = apply { this.strings = strings }

        fun build(): BiometricDialogResources = BiometricDialogResources(strings)
    }
}
