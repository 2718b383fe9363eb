package geolocation

import app.config.RemoteConfigSource
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection

/**
 * IP geoblocking check run before every login against the URL from remote config.
 */
class GeoLocationRepository(
    private val remoteConfigSource: RemoteConfigSource,
    private val playerApi: PlayerApi
) {
    /**
     * Emits true when the check answers 403 Forbidden, that is when the location is blocked.
     * Any other answer passes; a failed call fails the Single.
     */
    fun checkGeolocation(): Single<Boolean> =
        remoteConfigSource.getGeoblockingUrl()
            .flatMap { playerApi.checkGeolocation(it) }
            .map { it.code() == HttpURLConnection.HTTP_FORBIDDEN }
}
