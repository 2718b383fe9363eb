/*
 * Decides whether the secondary-location option is offered, and checks coordinates against the
 * server. A boolean kept in a preferences DataStore, written by acceptSecondaryLocation from the
 * splash endpoint, is combined with an in-memory flag that enable() sets. checkLocation
 * reverse-geocodes a point and turns the outcome into a LocationStatus.
 */
package app.geolocation

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import app.splash.api.SplashApi
import core.extensions.updateDataCompletable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retrofit2.HttpException
import java.net.HttpURLConnection

class LocationRepository(
    private val context: Context,
    private val locationApi: LocationApi,
    private val splashApi: SplashApi,
) {

    private val Context.dataStore by rxPreferencesDataStore(name = "LocationPreferences")

    /**
     * An absent key reads as false, so nothing is offered before the first successful write.
     */
    private fun getEnabledStream(): Flowable<Boolean> =
        context.dataStore.data()
            .map { preferences ->
                preferences[enabledKey] ?: false
            }

    private fun writeEnabled(isEnabled: Boolean): Completable =
        context.dataStore.updateDataCompletable {
            this[enabledKey] = isEnabled
        }

    private val enabledSubject = BehaviorSubject.createDefault(false)

    /**
     * combineLatest waits for both sources, and the subject emits its default false at once, so
     * the first value follows the stored flag. For example, a stored true with enable() not yet
     * called gives true; after enable(), the same stored true gives false.
     */
    fun observeRequirement(): Flowable<Boolean> =
        Flowable.combineLatest(
            getEnabledStream(),
            enabledSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.io()),
            ShowLocationCombiner,
        )

    private object ShowLocationCombiner : BiFunction<Boolean, Boolean, Boolean> {

        override fun apply(t1: Boolean, t2: Boolean): Boolean {
            // The button is shown while the stored flag is set and enable() has not been called yet
            return t1 && !t2
        }
    }

    /**
     * Persists the server's choice, so later reads of the stored flag reflect it.
     */
    fun acceptSecondaryLocation(): Completable =
        splashApi
            .getSecondaryGeolocation()
            .flatMapCompletable {
                writeEnabled(it.isLocationButtonShown)
            }

    /**
     * The flag lives only in this instance's subject, not in DataStore, so a new repository starts
     * at false again.
     */
    fun enable() {
        enabledSubject.onNext(true)
    }

    /**
     * Longitude is passed first to match the API's parameter order. HTTP 403 maps to INVALID, and
     * any other error, network failures included, maps to FAIL, so these errors never fail the
     * Single.
     */
    fun checkLocation(latLong: LatLong): Single<LocationStatus> =
        locationApi
            .reverseGeocode(latLong.longitude, latLong.latitude)
            .andThen(Single.just(LocationStatus.VALID))
            .onErrorReturn(Companion::mapError)

    companion object {

        private val enabledKey = booleanPreferencesKey("SECONDARY_LOCATION_KEY")

        private fun mapError(throwable: Throwable) =
            if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_FORBIDDEN)
                LocationStatus.INVALID
            else
                LocationStatus.FAIL
    }
}
