/*
 * Creates the PriveVikSDK from a PAConfiguration and opens a private preferences file. Both are
 * tied to the application context so that no Activity is held.
 */
package privevik.client

import android.content.Context
import android.content.SharedPreferences
import io.getlime.security.privevik.sdk.PriveVikClientConfiguration
import io.getlime.security.privevik.sdk.PriveVikConfiguration
import io.getlime.security.privevik.sdk.PriveVikSDK

object PriveVikFactory {
    @JvmStatic
    fun createPriveVikSdk(context: Context, configuration: PAConfiguration): PriveVikSDK {
        return run {
            // Builder arguments are positional and take appKey before appSecret, unlike the field
            // order in PAConfiguration.
            val config = PriveVikConfiguration
                .Builder(
                    configuration.instanceId,
                    configuration.serverUrl,
                    configuration.appKey,
                    configuration.appSecret,
                    configuration.masterPublicKey
                )
                .build()

            PriveVikSDK
                .Builder(config)
                .clientConfiguration(PriveVikClientConfiguration.Builder().build())
                .build(context.applicationContext)
        }
    }

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        // Android returns one shared instance per file name, so every call sees the same stored
        // data.
        return context.applicationContext.getSharedPreferences(
            "POWER_AUTH_PREFERENCES",
            Context.MODE_PRIVATE
        )
    }
}
