package corruption

import i1.a_2
import i1.b_2
import java.io.IOException

/** Recovers from corruption with the data produced from the exception. */
class ProducingCorruptionHandler<T>(private val produceNewData: (a_2) -> T) : b_2<T> {
    /**
     * Whatever produceNewData returns or throws becomes the result of this call.
     */
    @Throws(IOException::class)
    override suspend fun a(ex: a_2): T = produceNewData.invoke(ex)
}
