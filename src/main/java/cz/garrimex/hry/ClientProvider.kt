package cz.garrimex.hry

import app.di.AppModule
import okhttp3.OkHttpClient

/**
 * Provides the OkHttpClient that Glide loads images with: the app's base client (the one the
 * rest of the app builds its clients from), created once per provider.
 */
class ClientProvider {

    private val okHttpClient: OkHttpClient by lazy { AppModule.provideSentryHttpClient() }

    fun client(): OkHttpClient = okHttpClient
}
