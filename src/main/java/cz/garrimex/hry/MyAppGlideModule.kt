package cz.garrimex.hry

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

class MyAppGlideModule : AppGlideModule() {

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
     * Only GlideUrl models are routed this way. Other model types keep their existing loaders.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Image URLs are loaded through the app's OkHttp client
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(clientProvider.client()),
        )
    }
}
