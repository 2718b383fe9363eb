/*
 * Converts BalanceResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets delegate adapters for nullable Int and String, primitive double and
 * ErrorAdditionalInfo; the String adapter serves both ErrorMessage and CurrencyCode. fromJson
 * collects each matched key into a local, skips unknown keys, and checks the required Balance only
 * when building the result. toJson always writes all five keys in the order of the options table.
 */
package cz.garrimex.lansaro.model.response.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

class BalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceResponse>() {

    /**
     * Branch numbers in fromJson are positions in this list: Balance is 2 and CurrencyCode is 3,
     * so the two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ErrorCode",
            "ErrorMessage",
            "Balance",
            "CurrencyCode",
            "ErrorAdditionalInfo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * This adapter reads the primitive double that backs the non-null balance property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "balance")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> = moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    /**
     * The capacity 37 is 21 characters of prefix, 15 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BalanceResponse {
        var errorCode: Int? = null
        var errorMessage: String? = null
        // Nullable here so that a missing Balance key stays null and can be detected at
        // construction.
        var balance: Double? = null
        var currencyCode: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                // A null returned for Balance fails here through unexpectedNull, which names both
                // the property and the JSON key.
                2 -> balance = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balance", "Balance", reader)
                3 -> currencyCode = nullableStringAdapter.fromJson(reader)
                4 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Balance is the only required key: {"ErrorCode":5} reaches this point with balance null
        // and throws through missingProperty, while the four other fields may remain null.
        return BalanceResponse(
                errorCode = errorCode,
                errorMessage = errorMessage,
                balance = balance ?: throw Util.missingProperty("balance", "Balance", reader),
                currencyCode = currencyCode,
                errorAdditionalInfo = errorAdditionalInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: BalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value.errorCode)

        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)

        writer.name("Balance")
        // Balance is always written as a number because the property cannot be null.
        doubleAdapter.toJson(writer, value.balance)

        writer.name("CurrencyCode")
        nullableStringAdapter.toJson(writer, value.currencyCode)

        writer.name("ErrorAdditionalInfo")
        nullableErrorAdditionalInfoAdapter.toJson(writer, value.errorAdditionalInfo)

        writer.endObject()
    }
}
