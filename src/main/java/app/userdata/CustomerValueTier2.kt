/*
 * Holds four string tier values, one per category; toString labels them CustomerValueTier.
 */
package app.userdata

data class CustomerValueTier2(val sports: String, val lotteries: String, val games: String, val escratch: String) {
    override fun toString(): String {
        return "CustomerValueTier(sports=$sports, lotteries=$lotteries, games=$games, escratch=$escratch)"
    }
}
