package cz.garrimex.hry

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import glidemodule.BaseGlideModule
import imagemodel.ImageUrl
import java.io.InputStream

class MyAppGlideModule : BaseGlideModule() {

    /**
     * One provider per module instance, so every registered loader shares it.
     */
    private val clientProvider = ClientProvider()

    /**
     * Overriding without calling super leaves the builder's defaults untouched.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // no super
    }

    /**
     * Only ImageUrl models are routed this way. Other model types keep their existing loaders.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Image URLs are loaded through the app's OkHttp client
        registry.u(
            ImageUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(clientProvider.client()),
        )
    }
}
