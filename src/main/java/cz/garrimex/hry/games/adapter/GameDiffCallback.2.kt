package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.GameItem

/**
 * Stateless, so one shared instance serves every adapter; the comparison rules belong to GameItem.
 */
internal object GameDiffCallback : DiffUtil.ItemCallback<GameItem>() {

    override fun a(
        oldItem: GameItem,
        newItem: GameItem,
    ): Boolean {
        return oldItem.isContentSameAs(newItem)
    }

    override fun b(
        oldItem: GameItem,
        newItem: GameItem,
    ): Boolean {
        return oldItem.isSameItemAs(newItem)
    }
}
