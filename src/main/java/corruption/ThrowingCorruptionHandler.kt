package corruption

import i1.a_2
import i1.b_2

/** Rethrows the corruption exception instead of recovering. */
class ThrowingCorruptionHandler<T> : b_2<T> {
    /**
     * Nothing is recovered; the caller gets back the same exception instance.
     */
    @Throws(a_2::class)
    override suspend fun a(ex: a_2): T {
        throw ex
    }
}
