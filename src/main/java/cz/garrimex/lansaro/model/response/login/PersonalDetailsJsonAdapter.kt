/*
 * Moshi adapter that converts JSON player details to PersonalDetails and back, using the same
 * capitalised keys as the Json annotations on that class. fromJson collects each known key into a
 * local variable, skips unknown keys, and builds the object only after the whole JSON object has
 * been read. Balance is the one required field: a null value fails as soon as it is read, and a
 * missing key fails after endObject. The other eight fields default to null. toJson writes all
 * nine keys in a fixed order.
 */
package cz.garrimex.lansaro.model.response.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as StateBinding
import app.login.RestrictionStatus

class PersonalDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalDetails>() {

    /**
     * Positions here match the branch numbers in fromJson, so FirstName is 0 and
     * PlayerLimitedAccess is 8.
     */
    private val options = JsonReader.Options.of("FirstName", "LastName", "PlayerID", "CurrencyCode", "Balance", "LanguageCode", "LastLoginDate", "BonusPolicyID", "PlayerLimitedAccess")
    /**
     * One string adapter serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstname")
    /**
     * A primitive double adapter, matching the non-nullable balance property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "balance")
    private val nullablePlayerLimitedAccessAdapter: JsonAdapter<RestrictionStatus?> = moshi.adapter(RestrictionStatus::class.java, emptySet(), "playerLimitedAccess")

    override fun toString(): String = "GeneratedJsonAdapter(${"PersonalDetails"})"

    override fun fromJson(reader: JsonReader): PersonalDetails {
        reader.beginObject()
        var firstname: String? = null
        var lastname: String? = null
        var playerId: String? = null
        var currencyCode: String? = null
        // Kept nullable so that a missing Balance key can be told apart from a value that was
        // read.
        var balance: Double? = null
        var languageCode: String? = null
        var lastLoginDate: String? = null
        var bonusId: String? = null
        var playerLimitedAccess: RestrictionStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> firstname = nullableStringAdapter.fromJson(reader)
                1 -> lastname = nullableStringAdapter.fromJson(reader)
                2 -> playerId = nullableStringAdapter.fromJson(reader)
                3 -> currencyCode = nullableStringAdapter.fromJson(reader)
                // A null result here throws at once through StateBinding.unexpectedNull, naming
                // both the property and its JSON key.
                4 -> balance = doubleAdapter.fromJson(reader) ?: throw StateBinding.unexpectedNull("balance", "Balance", reader)
                5 -> languageCode = nullableStringAdapter.fromJson(reader)
                6 -> lastLoginDate = nullableStringAdapter.fromJson(reader)
                7 -> bonusId = nullableStringAdapter.fromJson(reader)
                8 -> playerLimitedAccess = nullablePlayerLimitedAccessAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"Balance":12.5,"Extra":1} gives balance 12.5, skips Extra and leaves all
        // other fields null, while {"FirstName":"A"} throws the missingProperty error below.
        return PersonalDetails(
            firstname = firstname,
            lastname = lastname,
            playerId = playerId,
            currencyCode = currencyCode,
            balance = balance ?: throw StateBinding.missingProperty("balance", "Balance", reader),
            languageCode = languageCode,
            lastLoginDate = lastLoginDate,
            bonusId = bonusId,
            playerLimitedAccess = playerLimitedAccess
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonalDetails?) {
        // Null is rejected here; callers who want JSON null must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("PlayerID")
        nullableStringAdapter.toJson(writer, value_.playerId)
        writer.name("CurrencyCode")
        nullableStringAdapter.toJson(writer, value_.currencyCode)
        writer.name("Balance")
        doubleAdapter.toJson(writer, value_.balance)
        writer.name("LanguageCode")
        nullableStringAdapter.toJson(writer, value_.languageCode)
        writer.name("LastLoginDate")
        nullableStringAdapter.toJson(writer, value_.lastLoginDate)
        writer.name("BonusPolicyID")
        nullableStringAdapter.toJson(writer, value_.bonusId)
        writer.name("PlayerLimitedAccess")
        nullablePlayerLimitedAccessAdapter.toJson(writer, value_.playerLimitedAccess)
        writer.endObject()
    }
}
