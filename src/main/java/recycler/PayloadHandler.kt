package recycler

/**
 * A holder that can apply a partial update. Returns true when the payloads were applied, false to
 * have the adapter rebind the whole item.
 */
interface PayloadHandler {
    fun bindPayloads(payloads: List<Any>): Boolean
}

typealias PartialBinder = PayloadHandler
