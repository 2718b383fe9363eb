package privevik.client

import Nc.d_2
import Nc.e_2
import Nc.g_2
import android.content.Context
import android.content.SharedPreferences

object PriveVikFactory {
    @JvmStatic
    fun createPriveVikSdk(context: Context, configuration: PAConfiguration): g_2 {
        return run {
            val config = e_2
                .b_2(
                    configuration.instanceId,
                    configuration.serverUrl,
                    configuration.appKey,
                    configuration.appSecret,
                    configuration.masterPublicKey
                )
                .a()

            g_2
                .p_2(config)
                .b(d_2.b_2().a())
                .a(context.applicationContext)
        }
    }

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        // Every caller gets the same file whatever context it passes, and MODE_PRIVATE keeps it
        // private to this app.
        return context.applicationContext.getSharedPreferences(
            "POWER_AUTH_PREFERENCES",
            Context.MODE_PRIVATE
        )
    }
}
