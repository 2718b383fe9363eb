/*
 * Reads app settings from Firebase Remote Config as RxJava Singles. Each public getter subscribes
 * to fetchRemoteConfig, which fetches, then activates and drops any failure, so the config
 * instance is emitted anyway and read with whatever values it holds at that point. fetchRx and
 * activateRx wrap Play Services Tasks through completeWith, and ErrorFilter decides which errors
 * are dropped. Every subscription starts a new fetch.
 */
package pelbeno

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import android.content.Context
import cz.garrimex.hry.R
import app.jackpot2.JackpotAggregate
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import cz.garrimex.hry.remoteconfig.PelbeNoConfig
import javax.inject.Provider

class PelbeNoRepository internal constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val context: Context,
    private val pelbeNoJsonAdapter: Provider<JsonAdapter<List<PelbeNoConfig>>>,
) {

    /**
     * Two error guards apply, ErrorFilter inside fetchAndActivateRx and then onErrorComplete here,
     * so the fetch step never makes this Single fail.
     */
    private fun fetchRemoteConfig(): Single<FirebaseRemoteConfig> =
        firebaseRemoteConfig.fetchAndActivateRx().onErrorComplete()
            .andThen(Single.just(firebaseRemoteConfig))

    fun getGeoblockingUrl(): Single<String> =
        fetchRemoteConfig()
            .map {
                val url = it.getString("geoblocationUrl")
                // A blank value falls back to the bundled default URL resource.
                if (url.isBlank()) {
                    context.getString(R.string.default_geoblocking_url)
                } else {
                    url
                }
            }

    fun isGoogleReviewDisplayed(): Single<Boolean> =
        fetchRemoteConfig()
            .map(ReviewDisplayMapper)

    /**
     * A fromJson exception ends as an empty list through onErrorReturn, and a null parse result
     * also gives an empty list.
     */
    fun getJackpotBanners(): Single<List<JackpotAggregate>> =
        fetchRemoteConfig()
            .map { config: FirebaseRemoteConfig ->
                config
                    .getString("jackpotBannersConfiguration")
                    .let { json ->
                        pelbeNoJsonAdapter.get()
                            .fromJson(json)
                            ?.mapNotNull { banner -> banner.takeIf { it.isVisible }?.type }
                            ?: emptyList()
                    }
            }
            .onErrorReturn { emptyList<JackpotAggregate>() }

    /**
     * activate() is called only on subscription, and its Task outcome completes or fails the
     * Completable.
     */
    private fun FirebaseRemoteConfig.activateRx(): Completable =
        Completable.create { emitter -> completeWith(activate(), emitter) }

    /**
     * Signals the emitter once the task finishes. A failed task with no exception still errors,
     * with an IllegalStateException.
     */
    private fun <T> completeWith(task: Task<T>, emitter: CompletableEmitter) {
        task.addOnCompleteListener {
            if (task.isSuccessful) {
                emitter.onComplete()
            } else {
                // Falls back to an IllegalStateException when the task reports no exception.
                val e = task.exception ?: IllegalStateException("Remote config task failed")
                emitter.onError(e)
            }
        }
    }

    /**
     * Activation is deferred until the fetch completes, so a failed fetch skips activation. With
     * useDefaults true, every error becomes completion.
     */
    private fun FirebaseRemoteConfig.fetchAndActivateRx(
        interval: Long? = null,
        useDefaults: Boolean = true,
    ): Completable =
        fetchRx(interval)
            .andThen(Completable.defer { activateRx() })
            .onErrorComplete(ErrorFilter(useDefaults))

    /**
     * A null interval calls fetch() with no argument; otherwise the value is passed as the minimum
     * fetch interval.
     */
    private fun FirebaseRemoteConfig.fetchRx(interval: Long?): Completable =
        Completable.create { emitter ->
            val task = interval?.let { fetch(it) } ?: fetch()
            completeWith(task, emitter)
        }

    private object ReviewDisplayMapper : Function<FirebaseRemoteConfig, Boolean> {
        /**
         * A key that is missing reads as false.
         */
        override fun apply(remoteConfig: FirebaseRemoteConfig): Boolean = remoteConfig.getBoolean("googleReview_display")
    }

    /**
     * Swallows every error when [useDefaults] is set, so the stored values stay in use.
     */
    private class ErrorFilter(private val useDefaults: Boolean) : Predicate<Throwable> {
        /**
         * Returning true makes onErrorComplete turn the error into completion, and false lets the
         * error pass on.
         */
        override fun test(it: Throwable): Boolean = useDefaults
    }
}
