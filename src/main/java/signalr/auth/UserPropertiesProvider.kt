/*
 * Streams user properties; each emission makes the hub client connect or disconnect.
 */
package signalr.auth

import io.reactivex.rxjava3.core.Observable

fun interface UserPropertiesProvider {
    fun userProperties(): Observable<UserProperties>
}
