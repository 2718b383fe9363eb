/*
 * Loads banner images with Glide, center-cropped and with rounded corners sized from a dimension
 * resource. showBanner puts the image straight into a view. preload wraps a Glide preload in an
 * RxJava Single that emits the same banner once the image is ready, or fails if the load fails.
 * Both paths go through buildRequest, so they apply the same transformations.
 */
package app.mapper

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import cz.garrimex.lansaro.model.response.bonus.Banner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import cz.garrimex.hry.R
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BannerImageLoader(private val appContext: Context) {

  private fun buildRequest(bannerUrl: String): RequestBuilder<Drawable> {
    // The radius is read again on every request, and toInt truncates it, so a value of 12.7 px
    // becomes 12.
    val imageRadius = appContext.resources.getDimension(R.dimen.banner_image_radius).toInt()

    return Glide.with(appContext)
        .load(bannerUrl)
        .transform(CenterCrop(), RoundedCorners(imageRadius))
  }

  fun showBanner(bannerUrl: String, imageView: AppCompatImageView) {
    buildRequest(bannerUrl).into(imageView)
  }

  private fun preloadBanner(
    banner: Banner,
    emitter: SingleEmitter<Banner>
  ) {
    // Both listener callbacks return false, so Glide still finishes its own handling of the
    // target. Each subscription to preload starts a separate request.
    buildRequest(banner.source)
      .listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?,
          model: Any?,
          target: Target<Drawable>,
          isFirstResource: Boolean
        ): Boolean {
          // The GlideException is not passed on, so subscribers get only this fixed message.
          emitter.onError(Throwable("Banner image preload fail"))
          return false
        }

        override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          emitter.onSuccess(banner)
          return false
        }
      })
      .preload()
  }

  /**
   * Preload given [Banner].
   * Returns [Banner] under success or error otherwise.
   */
  fun preload(banner: Banner): Single<Banner> =
    Single.create { emitter ->
      preloadBanner(banner, emitter)
    }
}
