// Stand-in for the wrong-PIN error of Wultra's passphrase meter, which no registry serves.
package com.wultra.android.passphrasemeter.exceptions

class WrongPinException : Exception("Not a PIN")
