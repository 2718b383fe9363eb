/*
 * Shows text entry as a row of single-character boxes driven by one EditText inflated from
 * view_otp_entry. Each text change redraws the boxes from the EditText content and then passes the
 * full text to onOtpEntryChanged. Tapping the view focuses the EditText and asks for the soft
 * keyboard. bindViews must run before anything touches editText or otpLayout, and the init block
 * calls it.
 */
package cz.garrimex.core.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cz.garrimex.hry.R
import listener.OnOtpEntryChangedListener

class OtpEntryView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var editText: EditText
    private lateinit var otpLayout: LinearLayout
    var onOtpEntryChanged: OnOtpEntryChangedListener? = null

    private fun updateDigits(input: Editable?) {
        // The box at each index shows the character at that index or nothing, and it is enabled up
        // to one past the last character: with "12", boxes 0 to 2 are enabled and later ones are
        // disabled.
        otpLayout.children.forEachIndexed { index, view ->
            view as TextView
            val value = input?.getOrNull(index)?.toString().orEmpty()
            view.text = value
            view.isEnabled = input.toString().length >= index
        }
    }

    private fun bindViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_otp_entry, this, true)
        editText = findViewById(R.id.editText)
        otpLayout = findViewById(R.id.otpLayout)
        setOnClickListener(this)
        updateDigits(editText.text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                updateDigits(input)
                onOtpEntryChanged?.onChanged(input.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun getText(): String = editText.text.toString()

    fun clearText() = setOptText("")

    override fun onClick(v: View?) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    init {
        bindViews()
    }

    fun setOptText(text: String) {
        // Skipping equal text avoids a setText that would fire afterTextChanged and notify the
        // listener again with the same value.
        if (getText() != text) {
            editText.setText(text)
        }
    }

}
