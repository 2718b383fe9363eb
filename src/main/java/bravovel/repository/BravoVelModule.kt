/*
 * Factory functions that wire the networking stack. A Gson with the AuthKey deserializer and an
 * OkHttpClient carrying AuthInterceptor feed ApiClient at the configured base URL. The configured
 * app type decides which key store is handed out.
 */
package bravovel.repository

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient
import api.AuthKeyDeserializer
import app.consent.AppKeyStore
import app.consent.PersistentAppKeyStore
import app.consent.SharedPrefsAppKeyStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.dto.AuthKey
import okhttp3.OkHttpClient

object BravoVelModule {

    fun provideApiClient(gson: Gson,
                                  okHttpClient: OkHttpClient,
                                  configuration: BravoVelConfiguration): ApiClient {
        return ApiClient(configuration.baseUrl, gson, okHttpClient)
    }

    fun provideAppKeysStore(
        configuration: BravoVelConfiguration,
        sharedAppKeysStore: PersistentAppKeyStore,
        distinctAppKeysStore: SharedPrefsAppKeyStore
    ): AppKeyStore {
        // The persistent store is the default; only GARRIMEX_KLUB gets the SharedPrefs-backed
        // store, and every other type keeps the default.
        var appKeysStore: AppKeyStore = sharedAppKeysStore

        when (configuration.app) {
            AuthKeyType.GARRIMEX_KLUB -> appKeysStore = distinctAppKeysStore
            else -> {}
        }

        return appKeysStore
    }

    /**
     * AuthKey values are parsed through AuthKeyDeserializer rather than Gson's reflective mapping.
     */
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(AuthKey::class.java, AuthKeyDeserializer())
            .create()
    }

    /**
     * As an application interceptor it runs once per call, so the headers are added before any
     * redirects or retries.
     */
    fun provideOkHttpClient(interceptor: AuthInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
    }

    /**
     * Private mode limits the file to this app, and asking again with the same name returns the
     * same preferences.
     */
    fun providePrivacyPolicyPrefs(appContext: Context): SharedPreferences {
        return appContext.getSharedPreferences("PRIVACY_POLICY_PREFS", Context.MODE_PRIVATE)
    }
}
