package app.config

import io.reactivex.rxjava3.core.Single

/**
 * Remote-config values that code outside the remote-config module reads.
 */
interface RemoteConfigSource {
    fun getGeoblockingUrl(): Single<String>
}
