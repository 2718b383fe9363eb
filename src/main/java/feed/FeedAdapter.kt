/*
 * Binds a list of BonusItem to holders chosen by each item's viewType. Type 1 is a video header,
 * type 6 is a game row with click handlers, and types 2 to 5 use the plain BindingViewHolder. Each
 * time a video header binds, it gets an ExoPlayer from playerProvider and attaches the player to
 * its TextureView. It also replaces the listener recorded in activePlayerListener with its own.
 * The header falls back to a Glide image only when playback reports an error.
 */
package feed

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import recycler.BindingAdapter
import recycler.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cz.garrimex.hry.R
import app.databinding.AbstractIconPairBinding
import app.databinding.AbstractPlayerBinding
import app.games.list.GameInfo
import bonus2.BonusGameItem
import bonus2.BonusItem
import bonus2.MainHeaderItem
import com.bumptech.glide.Glide

class FeedAdapter(
    private val clickListener: ClickListener,
    private val playerProvider: () -> ExoPlayer
) : BindingAdapter<BonusItem>(R.layout.item_game_wide, DiffCallback) {

    /**
     * Shared by all VideoViewHolders, so a new bind can remove the previous holder's listener from
     * the player it obtains before adding its own.
     */
    private var activePlayerListener: Player.Listener? = null

    interface ClickListener {
        fun onLinkClicked(link: String)
        fun onItemClicked(item: GameInfo)
        fun onItemLongClicked(item: GameInfo)
    }


    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType


    /**
     * Any viewType outside 1 to 6 throws. Types 1 and 6 cast the inflated binding to the class
     * their holder expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out BonusItem, out ViewDataBinding> =
        when (viewType) {
            1 -> VideoViewHolder(inflate(parent, R.layout.item_bonus_detail_main_header) as AbstractPlayerBinding)
            2 -> BindingViewHolder(inflate(parent, R.layout.item_bonus_detail_header))
            3 -> BindingViewHolder(inflate(parent, R.layout.item_bonus_detail_step))
            4 -> BindingViewHolder(inflate(parent, R.layout.item_bonus_detail_condition))
            5 -> BindingViewHolder(inflate(parent, R.layout.item_bonus_detail_valid_for))
            6 -> ItemViewHolder(inflate(parent, R.layout.item_game_wide) as AbstractIconPairBinding)
            else -> throw Throwable("Unsupported view type!")
        }


    private inner class ItemViewHolder(viewDataBinding: AbstractIconPairBinding) : BindingViewHolder<BonusGameItem, AbstractIconPairBinding>(viewDataBinding) {
        override fun bind(data: BonusGameItem) {
            super.bind(data)
            binding.run {
                // The right icon reports a click and the left icon reports a long-click callback.
                // data is passed where a GameInfo is expected.
                mIconRight.setOnClickListener { clickListener.onItemClicked(data) }
                mIconLeft.setOnClickListener { clickListener.onItemLongClicked(data) }
            }
        }
    }


    private inner class VideoViewHolder(viewDataBinding: AbstractPlayerBinding) : BindingViewHolder<MainHeaderItem, AbstractPlayerBinding>(viewDataBinding) {

        private val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // State 2 is Player.STATE_BUFFERING, so the progress view is visible only while
                // buffering.
                binding.mProgress.visibility =
                        if (playbackState == 2) View.VISIBLE
                        else View.GONE
            }
            // The same URL is retried as an image, and the video surface is hidden.
            override fun onPlayerError(error: PlaybackException) {
                showImage(binding.item?.videoOrImageUrl)
                binding.mTexture.visibility = View.GONE
            }
        }


        init {
            binding.run {
                // The TextureView is made non-opaque, so views behind it show through until frames
                // arrive.
                mTexture.setOpaque(false)
                mActionButton.setOnClickListener {
                    // The click listener reads binding.item when clicked, so one listener set in
                    // init follows every rebind. A null link does nothing.
                    binding.item?.buttonLink?.also { clickListener.onLinkClicked(it) }
                }
            }
        }


        private fun showImage(imageUrl: String?) {
            if (imageUrl == null) return
            binding.run {
                val imageView = this.mIcon
                imageView.visibility = View.VISIBLE
                Glide.with(imageView)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(imageView)
            }
        }


        private fun playVideo(videoUrl: String) {

            binding.run {

                val textureView = this.mTexture
                textureView.visibility = View.VISIBLE
                this.mIcon.visibility = View.GONE
                val player = playerProvider.invoke()
                player.setVideoTextureView(this.mTexture)
                player.setMediaItem(MediaItem.fromUri(videoUrl))
                player.setRepeatMode(Player.REPEAT_MODE_ONE)
                // The listener of whichever header played last is detached, so only this holder
                // reacts to the player's state.
                this@FeedAdapter.activePlayerListener?.let { player.removeListener(it) }
                player.addListener(this@VideoViewHolder.playerListener)
                this@FeedAdapter.activePlayerListener = this@VideoViewHolder.playerListener
                // play() only sets play-when-ready. Playback starts after prepare() loads the
                // media.
                player.play()
                player.prepare()
            }
        }


        override fun bind(data: MainHeaderItem) {
            super.bind(data)
            // A non-null URL is always tried as video first.
            data.videoOrImageUrl?.also {
                playVideo(it)
            } ?: binding.run {
                showImage(null)
                mProgress.visibility = View.GONE
                mTexture.visibility = View.GONE
            }
        }
    }
}
