/*
 * Reports in a Single whether a host name lookup succeeds; any error, including a lookup running
 * past five seconds, becomes false.
 */
package core.extensions

import io.reactivex.rxjava3.core.Single
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

fun checkInternetAvailability(): Single<Boolean> {
    return Single.fromCallable { isHostReachable() }
        .timeout(5, TimeUnit.SECONDS)
        .onErrorReturnItem(false)
}

private fun isHostReachable(): Boolean {
    return try {
        val inetAddress: InetAddress = InetAddress.getByName("www.google.com")
        !inetAddress.equals("")
    } catch (e: UnknownHostException) {
        false
    }
}
