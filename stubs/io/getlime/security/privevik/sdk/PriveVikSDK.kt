// Stand-in for the main object of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves. Only request signing is here: an
// HMAC-SHA256 over the method, the URI id and the body, keyed by the authentication factor.
package io.getlime.security.privevik.sdk

import android.content.Context
import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PriveVikSDK {

    fun requestSignatureWithAuthentication(
        context: Context,
        authentication: PriveVikAuthentication,
        method: String,
        uriId: String,
        body: ByteArray?
    ): PriveVikAuthorizationHttpHeader {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(authentication.factor, ALGORITHM))
        val data = method.uppercase() + "&" + Base64.encodeToString(uriId.toByteArray(), Base64.NO_WRAP) +
            "&" + Base64.encodeToString(body ?: ByteArray(0), Base64.NO_WRAP)
        val signature = Base64.encodeToString(mac.doFinal(data.toByteArray()), Base64.NO_WRAP)
        return PriveVikAuthorizationHttpHeader(HEADER_NAME, "PriveVik signature=\"$signature\"")
    }

    private companion object {
        const val ALGORITHM = "HmacSHA256"
        const val HEADER_NAME = "X-PriveVik-Authorization"
    }
}
