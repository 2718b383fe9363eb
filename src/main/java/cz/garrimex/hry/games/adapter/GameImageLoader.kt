package cz.garrimex.hry.games.adapter

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.games.list.Game
import app.base2.DrawableIds
import resources.DimenRes
import app.utils.ParametrizedCenterCrop

class GameImageLoader(
    val fragment: Fragment,
) {

    /**
     * Lazy so requireContext is not called before the fragment is attached; the first load must
     * happen while attached.
     */
    private val iconSize by lazy {
        fragment.requireContext().resources.getDimension(DimenRes.iconSize).toInt()
    }

    fun loadGameImage(game: Game): RequestBuilder<Drawable> {
        // Without a bias from the game, 0.5 keeps the crop centred.
        val verticalBias = game.imageVerticalBias?.value ?: 0.5F
        return Glide.with(fragment).load(game.imageUrl)
            .g(i4.j_2.a)
            .u0(ParametrizedCenterCrop(verticalBias), p4.E_2(iconSize))
            .placeholder(DrawableIds.gamePlaceholder)
    }
}
