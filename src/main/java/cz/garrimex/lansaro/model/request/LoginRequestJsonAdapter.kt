/*
 * Converts LoginRequest to and from JSON with Moshi. Each property goes through a nested adapter
 * that is fetched once from the Moshi instance. One String adapter serves both Username and
 * Password. fromJson matches property names against options and skips unknown ones.
 * GameVerticalTypeList is the only required property, while the other three stay null when absent.
 * toJson writes the four names in a fixed order.
 */
package cz.garrimex.lansaro.model.request

import app.login.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.lansaro.model.LoginChallenges

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    /**
     * The order of these names fixes the indices 0 to 3 used in fromJson.
     */
    private val options = JsonReader.Options.of("Username", "Password", "Challenges", "GameVerticalTypeList")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")
    private val nullableLoginChallengesAdapter: JsonAdapter<LoginChallenges?> =
        moshi.adapter(LoginChallenges::class.java, emptySet(), "challenges")
    private val listOfGameTypeAdapter: JsonAdapter<List<GameType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GameType::class.java), emptySet(), "gameVerticalTypeList")

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"

    override fun fromJson(reader: JsonReader): LoginRequest {
        var username: String? = null
        var password: String? = null
        var challenges: LoginChallenges? = null
        var gameVerticalTypeList: List<GameType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not listed.
            // For example, "Challenges" gives 2, and an unlisted "Extra" gives -1.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> username = nullableStringAdapter.fromJson(reader)
                1 -> password = nullableStringAdapter.fromJson(reader)
                2 -> challenges = nullableLoginChallengesAdapter.fromJson(reader)
                // An explicit JSON null for the list fails here at once. A key that is missing
                // altogether is only caught after the loop.
                3 -> gameVerticalTypeList = listOfGameTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gameVerticalTypeList", "GameVerticalTypeList", reader)
            }
        }
        reader.endObject()
        // Absent Username, Password or Challenges reach the constructor as null. A missing list
        // throws missingProperty.
        return LoginRequest(
            username,
            password,
            challenges,
            gameVerticalTypeList ?: throw Util.missingProperty("gameVerticalTypeList", "GameVerticalTypeList", reader)
        )
    }

    /**
     * This adapter rejects a null request, so a nullable value needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("Challenges")
        nullableLoginChallengesAdapter.toJson(writer, value_.challenges)
        writer.name("GameVerticalTypeList")
        listOfGameTypeAdapter.toJson(writer, value_.gameVerticalTypeList)
        writer.endObject()
    }
}
