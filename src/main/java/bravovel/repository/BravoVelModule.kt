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
import cz.garrimex.bravovel.model.App
import cz.garrimex.bravovel.model.AuthKey
import jg.z_2

internal object BravoVelModule {

    internal fun provideApiClient(gson: Gson,
                                  okHttpClient: z_2,
                                  configuration: BravoVelConfiguration): ApiClient {
        return ApiClient(configuration.baseUrl, gson, okHttpClient)
    }

    internal fun provideAppKeysStore(
        configuration: BravoVelConfiguration,
        sharedAppKeysStore: PersistentAppKeyStore,
        distinctAppKeysStore: SharedPrefsAppKeyStore
    ): AppKeyStore {
        var appKeysStore: AppKeyStore = sharedAppKeysStore

        when (configuration.app) {
            App.GARRIMEX_KLUB -> appKeysStore = distinctAppKeysStore
            else -> {}
        }

        return appKeysStore
    }

    internal fun provideGson(): Gson {
        return GsonBuilder()
            .d(AuthKey::class.java, AuthKeyDeserializer())
            .create()
    }

    internal fun provideOkHttpClient(interceptor: AuthInterceptor): z_2 {
        return z_2.a_2()
            .a(interceptor)
            .c()
    }

    internal fun providePrivacyPolicyPrefs(appContext: Context): SharedPreferences {
        return appContext.getSharedPreferences("PRIVACY_POLICY_PREFS", Context.MODE_PRIVATE)
    }
}
