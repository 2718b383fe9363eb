package cz.garrimex.privevik.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import cz.garrimex.hry.R

/**
 * Custom keyboard view that handles numeric key input and provides optional biometric authentication UI/logic.
 * This view does not persist any inputted digits. Pair with [PriveVikPinView] for that
 */
class PriveVikKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A button's index in this list is the digit passed to onKeyClick, so the order must stay 0
     * through 9.
     */
    private lateinit var numericKeyButtons: List<Button>
    private lateinit var backspaceButton: ImageButton
    private lateinit var biometryButton: ImageButton

    // Customizable properties
    private var keyTextSize: Int = R.dimen.key_text_size
    private var keyMinTextSize: Int = R.dimen.key_text_size_min
    private var keyTextSizeGranularity: Int = R.dimen.key_text_size_granularity
    private var keyTextColor: Int = R.color.key_text_color
    private var biometryIconRes: Int = R.drawable.ic_biometry
    private var backspaceIconRes: Int = R.drawable.ic_backspace

    init {
        loadAttributes(context, attrs)
        initViews(context)
    }

    /**
     * Each attribute holds a resource id, not a resolved value. If an attribute is absent, the
     * default above is kept. The typed array is recycled once all ids are read.
     */
    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PriveVikKeyboardView).apply {
            keyTextSize = getResourceId(R.styleable.PriveVikKeyboardView_keyTextSize, keyTextSize)
            keyMinTextSize = getResourceId(R.styleable.PriveVikKeyboardView_keyMinTextSize, keyMinTextSize)
            keyTextSizeGranularity = getResourceId(R.styleable.PriveVikKeyboardView_keyTextSizeGranularity, keyTextSizeGranularity)
            keyTextColor = getResourceId(R.styleable.PriveVikKeyboardView_keyTextColor, keyTextColor)
            biometryIconRes = getResourceId(R.styleable.PriveVikKeyboardView_biometryIcon, biometryIconRes)
            backspaceIconRes = getResourceId(R.styleable.PriveVikKeyboardView_backspaceIcon, backspaceIconRes)
            recycle()
        }
    }

    private fun initViews(context: Context) {
        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.view_power_auth_keyboard, this)

        // Initialize numeric key buttons
        numericKeyButtons = listOf(
            findViewById(R.id.buttonKeyboard0), findViewById(R.id.buttonKeyboard1),
            findViewById(R.id.buttonKeyboard2), findViewById(R.id.buttonKeyboard3),
            findViewById(R.id.buttonKeyboard4), findViewById(R.id.buttonKeyboard5),
            findViewById(R.id.buttonKeyboard6), findViewById(R.id.buttonKeyboard7),
            findViewById(R.id.buttonKeyboard8), findViewById(R.id.buttonKeyboard9)
        )

        // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used below. The auto-size
        // bounds truncate these to whole pixels, e.g. 13.5px becomes 13.
        val textSize = resources.getDimension(keyTextSize)
        val minTextSize = resources.getDimension(keyMinTextSize)
        val textSizeGranularity = resources.getDimension(keyTextSizeGranularity)

        numericKeyButtons.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // Auto-size the key text between the minimum and the configured text size
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it, minTextSize.toInt(), textSize.toInt(), textSizeGranularity.toInt(), TypedValue.COMPLEX_UNIT_PX
            )
            it.setTextColor(ContextCompat.getColor(context, keyTextColor))
        }

        // Initialize biometry button
        biometryButton = findViewById(R.id.buttonKeyboardBiometry)
        biometryButton.setImageResource(biometryIconRes)

        // Initialize backspace button
        backspaceButton = findViewById(R.id.buttonKeyboardBack)
        backspaceButton.setImageResource(backspaceIconRes)
    }

    //region OnKeyClickListener

    /**
     * Sets a listener for numeric and backspace key clicks.
     */
    private fun setOnKeyClickListener(onKeyClickListener: OnKeyClickListener) {
        // The button at index i reports digit i.
        numericKeyButtons.forEachIndexed { index, button ->
            button.setOnClickListener {
                onKeyClickListener.onKeyClick(index)
            }
        }
        backspaceButton.setOnClickListener {
            onKeyClickListener.onBackspaceClick()
        }
    }

    /**
     * Callback interface for key click events.
     */
    interface OnKeyClickListener {
        fun onKeyClick(value: Int)
        fun onBackspaceClick()
    }
    //endregion

    //region BiometryButton

    /**
     * Sets the biometry button enabled state.
     */
    fun setBiometryEnabled(isEnabled: Boolean) {
        biometryButton.isEnabled = isEnabled
    }

    /**
     * Sets the biometry button icon resource.
     */
    fun setBiometryIcon(@DrawableRes resId: Int) {
        biometryButton.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Sets the biometry button visibility.
     */
    fun setBiometryVisibility(isVisible: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so the other keys do not move when it
        // is hidden.
        biometryButton.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    /**
     * Sets a listener for biometry button clicks.
     */
    fun setOnBiometryClickListener(onBiometryClickListener: OnBiometryClickListener) {
        biometryButton.setOnClickListener {
            onBiometryClickListener.onBiometryClick()
        }
    }

    /**
     * Interface for biometry button click events.
     */
    fun interface OnBiometryClickListener {
        fun onBiometryClick()
    }
    //endregion

    private class PinKeyClickListener(private val pinView: PriveVikPinView) : OnKeyClickListener {
        override fun onKeyClick(value: Int) {
            val currentText = pinView.getPin().toString()
            pinView.setPin(currentText + value)
        }

        override fun onBackspaceClick() {
            val currentText = pinView.getPin().toString()
            // maxOf makes backspace on an empty PIN a no-op: "" stays "".
            val newText = currentText.substring(0, maxOf(0, currentText.length - 1))
            pinView.setPin(newText)
        }
    }

    /**
     * Associates the keyboard with a PriveVikPinView so that key clicks update the PIN input.
     */
    fun setupWithPinView(priveVikPinView: PriveVikPinView) {
        // Each button holds a single click listener, so calling this again replaces the earlier
        // key handling.
        setOnKeyClickListener(PinKeyClickListener(priveVikPinView))

        // Hide the backspace button while the PIN is empty
        priveVikPinView.addOnPinChangedListener(object : PriveVikPinView.OnPinChangedListener {
            // Only called while the PIN is shorter than its full length. A full PIN leaves the
            // backspace visibility as it was.
            override fun onPinChanged(pin: String) {
                if (pin.isNotEmpty()) backspaceButton.visibility = VISIBLE else backspaceButton.visibility = INVISIBLE
            }

        })
    }
}
