package core.extensions

import Cd.w_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

fun checkInternetAvailability(): w_2<Boolean> {
    return w_2.z { isHostReachable() }
        .K(5, TimeUnit.SECONDS)
        .G(false)
}

/**
 * A failed name lookup counts as unreachable; only UnknownHostException is caught.
 */
private fun isHostReachable(): Boolean {
    return try {
        val inetAddress: InetAddress = InetAddress.getByName("www.google.com")
        !inetAddress.equals("")
    } catch (e: UnknownHostException) {
        false
    }
}
