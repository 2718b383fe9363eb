package cz.garrimex.hry.splash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Accessor
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import standin.StandInServer

/**
 * Stand-in for Firebase Remote Config's backend, which no server here answers: a Robolectric shadow of the
 * library's fetch (`ConfigFetchHandler`, which `FirebaseRemoteConfig.fetch` calls) that answers with the values of
 * the backend stand-in's data (`remoteConfig` in stubs/server/data/config.json, `{base}` its URL) and keeps them where
 * the library keeps a fetch's result, so that the library's own `activate` and getters run on them. Listed in
 * robolectric.properties.
 */
@Implements(ConfigFetchHandler::class)
class ShadowRemoteConfigFetch {
    @RealObject
    private lateinit var real: ConfigFetchHandler

    @Implementation
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<ConfigFetchHandler.FetchResponse> {
        val values = JSONObject(StandInServer.start().remoteConfig())
        val fetched = ConfigContainer.newBuilder().replaceConfigsWith(values).withFetchTime(Date()).build()
        return reflector(Fetched::class.java, real).getFetchedConfigsCache().put(fetched)
            .onSuccessTask(FirebaseExecutors.directExecutor()) { Tasks.forResult(ConfigFetchHandler.FetchResponse.forBackendUpdatesFetched(it, null)) }
    }

    @ForType(ConfigFetchHandler::class)
    interface Fetched {
        @Accessor("fetchedConfigsCache")
        fun getFetchedConfigsCache(): ConfigCacheClient
    }
}
