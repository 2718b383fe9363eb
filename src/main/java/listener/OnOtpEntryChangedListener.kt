package listener

/**
 * Told the whole code typed into an OtpEntryView after each change.
 */
fun interface OnOtpEntryChangedListener {
    fun onChanged(code: String)
}
