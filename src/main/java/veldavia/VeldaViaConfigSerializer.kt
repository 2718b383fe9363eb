/*
 * Converts the stored config between raw bytes and a JSON-encoded VeldaViaConfigDto for a
 * DataStore, and falls back to a default-constructed object when reading fails. Writing runs on
 * the injected IO dispatcher.
 */
package veldavia

import androidx.datastore.core.Serializer
import app.coroutines.CoroutineDispatchers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import cz.garrimex.activebonus.api.VeldaViaConfigDto
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.withContext

class VeldaViaConfigSerializer(
    private val dispatchers: CoroutineDispatchers,
    moshi: Moshi
) : Serializer<VeldaViaConfigDto> {

    private val adapter: JsonAdapter<VeldaViaConfigDto> = moshi.adapter(VeldaViaConfigDto::class.java)
    override val defaultValue = VeldaViaConfigDto()

    override suspend fun readFrom(input: InputStream): VeldaViaConfigDto {
        return try {
            // If the JSON body is null, fromJson returns null, so the !! throws and the NPE branch
            // returns the default. Reading stays on the caller's context, unlike writeTo.
            adapter.fromJson(input.readBytes().decodeToString())!!
        } catch (npe: NullPointerException) {
            defaultValue
        } catch (io: IOException) {  // inputStream.readBytes() can throw IOException
            defaultValue
        }
    }

    override suspend fun writeTo(t: VeldaViaConfigDto, output: OutputStream) = withContext(dispatchers.io) {
        output.write(adapter.toJson(t).encodeToByteArray())
    }
}
