package app.config

import io.reactivex.rxjava3.core.Single

/**
 * Remote config values read outside the remote config repository.
 */
interface RemoteConfigSource {

    fun getGeoblockingUrl(): Single<String>
}
