package app.zenterel

import app.base2.DimenIds
import app.base2.DrawableIds
import resources.ColorRes
import resources.IdRes
import cz.garrimex.hry.seldarel.model.PlayerUiType

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Each `when` below has no else branch, so a new PlayerUiType value will not compile until it is
 * given a colour, background and font here.
 */
class PlayerStyle(private val uiType: PlayerUiType) {

    fun textColor(context: Context): Int {
        val colorRes = when (uiType) {
            PlayerUiType.NORMAL, PlayerUiType.WHITE_HIGHLIGHT -> ColorRes.textDefault
            PlayerUiType.GREEN_HIGHLIGHT                      -> DimenIds.textGreenHighlight
            PlayerUiType.DIMMED                               -> DimenIds.textDimmed
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Only the two highlight types get a background. NORMAL and DIMMED return null, which callers
     * take as "no background".
     */
    fun highlightDrawable(context: Context): Drawable? {
        val drawableRes: Int? = when (uiType) {
            PlayerUiType.GREEN_HIGHLIGHT -> DrawableIds.backgroundGreenHighlight
            PlayerUiType.WHITE_HIGHLIGHT -> DrawableIds.backgroundWhiteHighlight
            PlayerUiType.NORMAL,
            PlayerUiType.DIMMED          -> null
        }
        return drawableRes?.let { ContextCompat.getDrawable(context, it) }
    }

    /**
     * DIMMED shares the regular font with NORMAL and differs from it only in text colour.
     */
    fun typeface(context: Context): Typeface? {
        val fontRes = when (uiType) {
            PlayerUiType.GREEN_HIGHLIGHT,
            PlayerUiType.WHITE_HIGHLIGHT -> IdRes.fontHighlighted
            PlayerUiType.DIMMED,
            PlayerUiType.NORMAL          -> IdRes.fontRegular
        }
        return ResourcesCompat.getFont(context, fontRes)
    }
}
