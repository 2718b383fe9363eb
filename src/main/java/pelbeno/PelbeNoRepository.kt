package pelbeno

import Cd.b_2
import Cd.c_2
import Cd.w_2
import Fd.j_2
import Fd.l_2
import android.content.Context
import app.base2.ResourceIds2
import app.jackpot2.JackpotAggregate
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import cz.garrimex.hry.remoteconfig.PelbeNoConfig

class PelbeNoRepository internal constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val context: Context,
    private val pelbeNoJsonAdapter: ce.a_2<JsonAdapter<List<PelbeNoConfig>>>,
) {

    /**
     * Getters below read only activated values, so each call fetches and activates before reading.
     */
    private fun fetchRemoteConfig(): w_2<FirebaseRemoteConfig> =
        firebaseRemoteConfig.fetchAndActivateRx().F()
            .j(w_2.B(firebaseRemoteConfig))

    fun getGeoblockingUrl(): w_2<String> =
        fetchRemoteConfig()
            .C {
                // A missing key or a whitespace-only value falls back to the bundled default URL.
                val url = it.getString("geoblocationUrl")
                if (url.isBlank()) {
                    context.getString(ResourceIds2.default_geoblocking_url)
                } else {
                    url
                }
            }

    fun isGoogleReviewDisplayed(): w_2<Boolean> =
        fetchRemoteConfig()
            .C(ReviewDisplayMapper)

    /**
     * Only visible banners are kept, and those with a null type are dropped too. A null parse
     * result gives an empty list.
     */
    fun getJackpotBanners(): w_2<List<JackpotAggregate>> =
        fetchRemoteConfig()
            .C { config: FirebaseRemoteConfig ->
                config
                    .getString("jackpotBannersConfiguration")
                    .let { json ->
                        pelbeNoJsonAdapter.get()
                            .fromJson(json)
                            ?.mapNotNull { banner -> banner.takeIf { it.isVisible }?.type }
                            ?: emptyList()
                    }
            }
            .F { emptyList<JackpotAggregate>() }

    private fun FirebaseRemoteConfig.activateRx(): b_2 =
        b_2.o { emitter -> completeWith(activate(), emitter) }

    private fun <T> completeWith(task: Task<T>, emitter: c_2) {
        task.addOnCompleteListener {
            if (task.isSuccessful) {
                emitter.b()
            } else {
                // The failure branch needs a Throwable, so a failed task without an exception gets
                // one made here.
                val e = task.exception ?: error("Remote config task failed")
                emitter.onError(e)
            }
        }
    }

    private fun FirebaseRemoteConfig.fetchAndActivateRx(
        interval: Long? = null,
        useDefaults: Boolean = true,
    ): b_2 =
        fetchRx(interval)
            .g(b_2.p { activateRx() })
            .G(ErrorFilter(useDefaults))

    private fun FirebaseRemoteConfig.fetchRx(interval: Long?): b_2 =
        b_2.o { emitter ->
            val task = interval?.let { fetch(it) } ?: fetch()
            completeWith(task, emitter)
        }

    private object ReviewDisplayMapper : j_2<FirebaseRemoteConfig, Boolean> {
        /**
         * An absent key reads as false.
         */
        override fun apply(remoteConfig: FirebaseRemoteConfig): Boolean = remoteConfig.getBoolean("googleReview_display")
    }

    /**
     * Swallows every error when [useDefaults] is set, so the stored values stay in use.
     */
    private class ErrorFilter(private val useDefaults: Boolean) : l_2<Throwable> {
        override fun test(it: Throwable): Boolean = useDefaults
    }
}
