/*
 * Converts RestrictedAction to and from the numeric JSON ids 1 to 3 through one table read in both
 * directions.
 */
package cz.garrimex.lansaro.adapter

import app.login.RestrictedAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object RestrictionActionIdAdapter {

    private val labels = mapOf(
        RestrictedAction.BETS to 1,
        RestrictedAction.DEPOSIT to 2,
        RestrictedAction.WITHDRAWALS to 3
    )

    @FromJson
    fun fromJson(value: Int): RestrictedAction? = labels.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(setId: RestrictedAction): Int? = labels[setId]
}
