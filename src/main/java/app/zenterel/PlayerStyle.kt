package app.zenterel

import cz.garrimex.hry.R
import cz.garrimex.hry.seldarel.model.PlayerUiType

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

/**
 * Each `when` below has no else branch, so a new PlayerUiType value will not compile until it is
 * given a colour, background and font here.
 */
class PlayerStyle(private val uiType: PlayerUiType) {

    fun textColor(context: Context): Int {
        val colorRes = when (uiType) {
            PlayerUiType.NORMAL, PlayerUiType.WHITE_HIGHLIGHT -> R.color.textDefault
            PlayerUiType.GREEN_HIGHLIGHT                      -> R.color.textGreenHighlight
            PlayerUiType.DIMMED                               -> R.color.textDimmed
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Only the two highlight types get a background. NORMAL and DIMMED return null, which callers
     * take as "no background".
     */
    fun highlightDrawable(context: Context): Drawable? {
        val drawableRes: Int? = when (uiType) {
            PlayerUiType.GREEN_HIGHLIGHT -> R.drawable.backgroundGreenHighlight
            PlayerUiType.WHITE_HIGHLIGHT -> R.drawable.backgroundWhiteHighlight
            PlayerUiType.NORMAL,
            PlayerUiType.DIMMED          -> null
        }
        return drawableRes?.let { ContextCompat.getDrawable(context, it) }
    }

    /**
     * DIMMED shares the regular font with NORMAL and differs from it only in text colour. The
     * app's own font files are not in the tree, so the highlighted font is the system's bold one.
     */
    fun typeface(context: Context): Typeface? {
        return when (uiType) {
            PlayerUiType.GREEN_HIGHLIGHT,
            PlayerUiType.WHITE_HIGHLIGHT -> Typeface.DEFAULT_BOLD
            PlayerUiType.DIMMED,
            PlayerUiType.NORMAL          -> Typeface.DEFAULT
        }
    }
}
