package app.mapper

import Cd.w_2
import Cd.x_2
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import cz.garrimex.lansaro.model.response.bonus.Banner
import g4.a_2
import i4.q_2
import p4.E_2
import p4.m_2
import resources.R
import y4.f_2
import z4.i_2

class BannerImageLoader(private val appContext: Context) {

  private fun buildRequest(bannerUrl: String): RequestBuilder<Drawable> {
    // The pixel dimension is truncated, so 12.75 becomes 12.
    val imageRadius = appContext.resources.getDimension(R.dimen.banner_image_radius).toInt()

    return Glide.with(appContext)
        .load(bannerUrl)
        .u0(m_2(), E_2(imageRadius))
  }

  fun showBanner(bannerUrl: String, imageView: AppCompatImageView) {
    buildRequest(bannerUrl).into(imageView)
  }

  private fun preloadBanner(
    banner: Banner,
    emitter: x_2<Banner>
  ) {
    buildRequest(banner.source)
      .M0(object : f_2<Drawable> {
        override fun a(
          e: q_2?,
          model: Any?,
          target: i_2<Drawable>,
          isFirstResource: Boolean
        ): Boolean {
          // Any load failure becomes one error with a fixed message, and the cause e is not passed
          // on.
          emitter.onError(Throwable("Banner image preload fail"))
          return false
        }

        override fun b(
          resource: Drawable,
          model: Any,
          target: i_2<Drawable>,
          dataSource: a_2,
          isFirstResource: Boolean
        ): Boolean {
          // Emits the same banner that was passed in, not the loaded drawable, so subscribers get
          // it back only once its image has loaded.
          emitter.a(banner)
          return false
        }
      })
      .V0()
  }

  /**
   * Preload given [Banner].
   * Returns [Banner] under success or error otherwise.
   */
  fun preload(banner: Banner): w_2<Banner> =
    w_2.i { emitter ->
      preloadBanner(banner, emitter)
    }
}
