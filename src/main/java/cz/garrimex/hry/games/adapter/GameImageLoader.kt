/*
 * Builds a cached Glide request for a game's image, cropped by the game's vertical bias, given
 * rounded corners and a placeholder; callers must still load the returned builder into a target.
 */
package cz.garrimex.hry.games.adapter

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.games.list.Game
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import cz.garrimex.hry.R
import app.utils.ParametrizedCenterCrop

class GameImageLoader(
    val fragment: Fragment,
) {

    /**
     * Read on the first load call, so the fragment must be attached then; toInt truncates, so 12.7
     * px gives 12.
     */
    private val iconSize by lazy {
        fragment.requireContext().resources.getDimension(R.dimen.iconSize).toInt()
    }

    fun loadGameImage(game: Game): RequestBuilder<Drawable> {
        val verticalBias = game.imageVerticalBias?.value ?: 0.5F
        return Glide.with(fragment).load(game.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(ParametrizedCenterCrop(verticalBias), RoundedCorners(iconSize))
            .placeholder(R.drawable.gamePlaceholder)
    }
}
