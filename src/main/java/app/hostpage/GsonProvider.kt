/*
 * Builds a Gson that leaves HTML characters such as < and & unescaped.
 */
package app.hostpage

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    @JvmStatic
    fun createGson(): Gson {
        return GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }
}
