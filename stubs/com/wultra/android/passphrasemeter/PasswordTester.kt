// Stand-in for Wultra's passphrase meter (com.wultra.android.passphrasemeter), which no registry
// serves: it tells whether a PIN is easy to guess. A PIN of one repeated digit or of a run of
// rising or falling digits is weak; anything but 4 to 10 digits is not a PIN.
package com.wultra.android.passphrasemeter

import com.wultra.android.passphrasemeter.exceptions.WrongPinException

class PasswordTester private constructor() {

    class PinTestResult(val shouldWarnUserAboutWeakPin: Boolean)

    fun testPin(pin: String): PinTestResult {
        if (!pin.matches(Regex("\\d{4,10}"))) throw WrongPinException()
        val steps = pin.zipWithNext { a, b -> b - a }.toSet()
        val repeated = steps == setOf(0)
        val run = steps == setOf(1) || steps == setOf(-1)
        return PinTestResult(repeated || run)
    }

    companion object {
        private val instance = PasswordTester()

        @JvmStatic
        fun getInstance() = instance
    }
}
