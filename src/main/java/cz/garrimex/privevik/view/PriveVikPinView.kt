/*
 * Shows a horizontal row of dots, one per PIN position, and keeps the PIN text in a hidden
 * EditText. setPin and clearPin only write to that field, and its TextWatcher then repaints the
 * dots and notifies listeners, so every update follows that one path. When the text length equals
 * pinLength, only the entered listeners are called; at any other length, only the changed
 * listeners are called. Attributes are read before the views are built because the dot count, size
 * and drawables come from them.
 */
package cz.garrimex.privevik.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import cz.garrimex.hry.R

/**
 * Custom PIN input view that manages the PIN input and displays dots.
 */
class PriveVikPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned in initViews during construction, before any public method can reach it.
     */
    private lateinit var editText: EditText

    // Customizable properties
    private var pinLength: Int = 4
    private var emptyDotRes: Int = R.drawable.ic_pin_dot_empty
    private var filledDotRes: Int = R.drawable.ic_pin_dot_filled
    /**
     * Resource defaults that loadAttributes replaces when the layout XML sets the matching
     * attribute.
     */
    private var dotSize: Int = resources.getDimensionPixelSize(R.dimen.dot_size)
    private var dotSpacing: Int = resources.getDimensionPixelSize(R.dimen.dot_spacing)

    /**
     * Dot at index i shows filled while the PIN is longer than i.
     */
    private val dotViews = mutableListOf<View>()
    /**
     * Listeners are called in the order they were added; adding the same one twice calls it twice.
     */
    private val pinChangedListeners = mutableListOf<OnPinChangedListener>()
    private val pinEnteredListeners = mutableListOf<OnPinEnteredListener>()

    init {
        // Must run first: initViews reads pinLength, dotSize, dotSpacing and emptyDotRes when it
        // creates the dots.
        loadAttributes(context, attrs)
        initViews(context)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PriveVikPinView).apply {
            pinLength = getInt(R.styleable.PriveVikPinView_pinLength, pinLength)
            dotSize = getLayoutDimension(R.styleable.PriveVikPinView_dotSize, dotSize)
            dotSpacing = getLayoutDimension(R.styleable.PriveVikPinView_dotSpacing, dotSpacing)
            emptyDotRes = getResourceId(R.styleable.PriveVikPinView_dotEmpty, emptyDotRes)
            filledDotRes = getResourceId(R.styleable.PriveVikPinView_dotFilled, filledDotRes)
            recycle()
        }
    }

    private fun initViews(context: Context) {
        // Set orientation to horizontal
        orientation = HORIZONTAL

        // Create dot views based on pinLength
        for (i in 0 until pinLength) {
            val dotView = View(context)
            val params = LinearLayoutCompat.LayoutParams(dotSize, dotSize)
            // Half the spacing goes on each side. For example, 8px spacing gives 4px margins, an
            // 8px gap between neighbouring dots and 4px at each end of the row.
            val margin = dotSpacing / 2
            params.setMargins(margin, 0, margin, 0)
            dotView.layoutParams = params
            dotView.setBackgroundResource(emptyDotRes)
            dotViews.add(dotView)
            addView(dotView)
        }

        // Create and add the invisible EditText
        editText = EditText(context).apply {
            // GONE keeps the field out of the layout, so text only arrives through setPin or
            // clearPin.
            visibility = GONE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable leaves the dots and listeners untouched.
                    val pin = s?.toString() ?: return
                    val pinLen = pin.length
                    // With pinLength 4 and pin "12", dots 0 and 1 are filled and dots 2 and 3 are
                    // empty.
                    dotViews.forEachIndexed { index, dotView ->
                        dotView.setBackgroundResource(if (pinLen > index) filledDotRes else emptyDotRes)
                    }
                    // Because of this branch, changed listeners never receive a full-length PIN.
                    if (pinLen == pinLength) {
                        pinEnteredListeners.forEach {
                            it.onPinEntered(pin)
                        }
                    } else {
                    // Notify listeners
                    pinChangedListeners.forEach {
                        it.onPinChanged(pin)
                    }
                    }
                }
            })
        }
        addView(editText)
    }

    /**
     * Adds a listener to observe changes in the PIN.
     */
    fun addOnPinChangedListener(onPinChangedListener: OnPinChangedListener) {
        // No check for duplicates is made.
        pinChangedListeners.add(onPinChangedListener)
    }

    fun addOnPinEnteredListener(onPinEnteredListener: OnPinEnteredListener) {
        pinEnteredListeners.add(onPinEnteredListener)
    }

    /**
     * Clears the current PIN.
     */
    fun clearPin() {
        // Goes through the watcher, so all dots become empty and the changed listeners receive "".
        editText.setText("")
    }

    /**
     * Returns the current PIN as an Editable string.
     */
    fun getPin(): Editable? {
        return editText.text
    }

    /**
     * Sets the current PIN.
     */
    fun setPin(pin: String) {
        // With pinLength 4, "12345" becomes "1234", while shorter input is kept as it is.
        val pinLen = pin.length

        // Trim the pin if it exceeds the defined pin length
        val trimmedPin = pin.substring(0, pinLen.coerceAtMost(pinLength))

        // Update the EditText component
        editText.setText(trimmedPin)
    }

    /**
     * Interface for observing PIN changes.
     */
    fun interface OnPinChangedListener {
        fun onPinChanged(pin: String)
    }

    /**
     * Interface for observing PIN entry completion.
     */
    fun interface OnPinEnteredListener {
        fun onPinEntered(pin: String)
    }
}
