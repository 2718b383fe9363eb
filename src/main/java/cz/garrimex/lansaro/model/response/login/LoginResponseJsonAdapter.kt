/*
 * Converts a login response between JSON and LoginResponse with Moshi, mapping six capitalised
 * keys to six nullable properties. fromJson walks the object once, matches each key against a
 * prebuilt options table, and hands its value to a delegate adapter. toJson writes the same keys
 * back in a fixed order. The delegate adapters are built once in the constructor and shared by
 * fields of the same type, so the two string fields use one instance and the two integer fields
 * use another.
 */
package cz.garrimex.lansaro.model.response.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {

    /**
     * Each key's index here is the branch number used in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of("ErrorCode", "ErrorMessage", "ErrorAdditionalInfo", "SessionToken", "RemainingAttempts", "PersonalDetails")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> = moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")
    private val nullablePersonalDetailsAdapter: JsonAdapter<PersonalDetails?> = moshi.adapter(PersonalDetails::class.java, emptySet(), "personalDetails")

    override fun toString(): String = "GeneratedJsonAdapter(${"LoginResponse"})"

    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        var errorCode: Int? = null
        var errorMessage: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null
        var sessionToken: String? = null
        var remainingAttempts: Int? = null
        var personalDetails: PersonalDetails? = null
        // Every property starts null and stays null if its key never appears. A repeated key
        // overwrites the earlier value, so {"ErrorCode":1,"ErrorCode":2} yields errorCode 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
                3 -> sessionToken = nullableStringAdapter.fromJson(reader)
                4 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
                5 -> personalDetails = nullablePersonalDetailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so {} decodes to a LoginResponse with all six properties null.
        return LoginResponse(errorCode, errorMessage, errorAdditionalInfo, sessionToken, remainingAttempts, personalDetails)
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        // A null response is rejected rather than written as JSON null; only a nullSafe wrapper
        // lets null through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written whatever their values; whether a null value appears in the
        // output is left to the writer.
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("ErrorAdditionalInfo")
        nullableErrorAdditionalInfoAdapter.toJson(writer, value_.errorAdditionalInfo)
        writer.name("SessionToken")
        nullableStringAdapter.toJson(writer, value_.sessionToken)
        writer.name("RemainingAttempts")
        nullableIntAdapter.toJson(writer, value_.remainingAttempts)
        writer.name("PersonalDetails")
        nullablePersonalDetailsAdapter.toJson(writer, value_.personalDetails)
        writer.endObject()
    }
}
