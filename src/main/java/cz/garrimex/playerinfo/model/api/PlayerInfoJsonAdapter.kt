/*
 * Converts PlayerInfo to and from JSON objects through Moshi, handing each field's value to an
 * adapter looked up once from the Moshi instance at construction. fromJson matches each key
 * against a fixed options table by index, collects values into local variables and skips unknown
 * keys. Only after the closing brace does it check that the four required strings are present, and
 * then it builds PlayerInfo. toJson writes every key in the same order and with the same JSON
 * spellings as the table, so output such as lastBetDate and CDDVerifiedDate can be read back by
 * fromJson. The position of each name in options must match the branch numbers in fromJson.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Needs a Moshi instance only to resolve the five delegate adapters, and fromJson and toJson keep
 * all their working values in locals.
 */
@Suppress("unused")
public class PlayerInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerInfo>() {
  /**
   * Positions here are the branch numbers in fromJson: id is 0, uid is 4, lastBetDate is 5 and
   * rgApprovedDate is 17, so inserting or reordering a name shifts every later branch. Matching is
   * exact, so an input key cddVerifiedDate does not match CDDVerifiedDate and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "idVerification", "status",
      "statusVerification", "uid",
      "lastBetDate", "bankVerificationDate", "lastDepositDate",
      "lastLoginDate", "CDDVerifiedDate", "customerValueTier", "disableDate",
      "emailVerificationDate", "paymentVerificationDate",
      "personalVerificationDate", "posVerificationDate", "registrationDate",
      "rgApprovedDate")

  /**
   * One String adapter serves id, status, statusVerification and uid, and the last argument only
   * names the field in lookup errors. It can still return null for a JSON null, which is why
   * fromJson checks each result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the nine LocalDateTime fields, so the text format they accept is whatever the
   * LocalDateTime adapter supplied by the Moshi instance accepts.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "idVerification")


  /**
   * Reads the value stored under the JSON key lastBetDate, although the property is named
   * lastBetsDate.
   */
  private val nullableLastBetsDateAdapter: JsonAdapter<LastBetsDate?> =
      moshi.adapter(LastBetsDate::class.java, emptySet(), "lastBetsDate")
  /**
   * Shared by lastDepositDate, lastLoginDate and CDDVerifiedDate, the three fields that hold a
   * date without a time.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "lastDepositDate")

  private val nullableCustomerValueTierAdapter: JsonAdapter<CustomerValueTier?> =
      moshi.adapter(CustomerValueTier::class.java, emptySet(), "customerValueTier")

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(PlayerInfo): 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("PlayerInfo").append(')')
  }

  /**
   * The reader must be positioned at an object, because beginObject throws on any other token.
   */
  override fun fromJson(reader: JsonReader): PlayerInfo {
    // Every field starts as null so that absence can be detected after the loop, and a key that
    // appears twice overwrites the earlier value, so the last occurrence wins.
    var id: String? = null
    var idVerification: LocalDateTime? = null
    var status: String? = null
    var statusVerification: String? = null
    var uid: String? = null
    var lastBetsDate: LastBetsDate? = null
    var bankVerificationDate: LocalDateTime? = null
    var lastDepositDate: LocalDate? = null
    var lastLoginDate: LocalDate? = null
    var cddVerifiedDate: LocalDate? = null
    var customerValueTier: CustomerValueTier? = null
    var disableDate: LocalDateTime? = null
    var emailVerificationDate: LocalDateTime? = null
    var paymentVerificationDate: LocalDateTime? = null
    var personalVerificationDate: LocalDateTime? = null
    var posVerificationDate: LocalDateTime? = null
    var registrationDate: LocalDateTime? = null
    var rgApprovedDate: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index, or returns -1 and leaves the
      // name unread, which is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // A present but null id fails here, with an error distinct from an absent id, which is
          // caught only after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // Optional fields treat an explicit null and an absent key alike: both leave the field
        // null, and no check follows.
        1 -> idVerification = this.nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> {
          status = this.stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        3 -> {
          statusVerification = this.stringAdapter.fromJson(reader)
          if (statusVerification == null) {
            throw Util.unexpectedNull("statusVerification", "statusVerification", reader)
          }
        }
        4 -> {
          uid = this.stringAdapter.fromJson(reader)
          if (uid == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          }
        }
        5 -> lastBetsDate = this.nullableLastBetsDateAdapter.fromJson(reader)
        6 -> bankVerificationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        7 -> lastDepositDate = this.nullableLocalDateAdapter.fromJson(reader)
        8 -> lastLoginDate = this.nullableLocalDateAdapter.fromJson(reader)
        9 -> cddVerifiedDate = this.nullableLocalDateAdapter.fromJson(reader)
        10 -> customerValueTier = this.nullableCustomerValueTierAdapter.fromJson(reader)
        11 -> disableDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        12 -> emailVerificationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        13 -> paymentVerificationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        14 -> personalVerificationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        15 -> posVerificationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        16 -> registrationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        17 -> rgApprovedDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that a caller reading an enclosing object continues from the
    // right position.
    reader.endObject()
    // Only the four String fields are mandatory. For example, {"id":"7","status":"A","uid":"u"}
    // passes the id and status checks but fails on statusVerification, even though every key that
    // was present parsed.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (statusVerification == null) {
      throw Util.missingProperty("statusVerification", "statusVerification", reader)
    }
    if (uid == null) {
      throw Util.missingProperty("uid", "uid", reader)
    }
    return PlayerInfo(
      id = id,
      idVerification = idVerification,
      status = status,
      statusVerification = statusVerification,
      uid = uid,
      lastBetsDate = lastBetsDate,
      bankVerificationDate = bankVerificationDate,
      lastDepositDate = lastDepositDate,
      lastLoginDate = lastLoginDate,
      cddVerifiedDate = cddVerifiedDate,
      customerValueTier = customerValueTier,
      disableDate = disableDate,
      emailVerificationDate = emailVerificationDate,
      paymentVerificationDate = paymentVerificationDate,
      personalVerificationDate = personalVerificationDate,
      posVerificationDate = posVerificationDate,
      registrationDate = registrationDate,
      rgApprovedDate = rgApprovedDate
    )
  }

  /**
   * Rejects a null value outright, so callers that need a null written must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PlayerInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 18 keys in options order. Null optional values go through the writer's null
    // handling, which by Moshi's default drops the whole entry unless serializeNulls is on.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("idVerification")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.idVerification)
    writer.name("status")
    this.stringAdapter.toJson(writer, value.status)
    writer.name("statusVerification")
    this.stringAdapter.toJson(writer, value.statusVerification)
    writer.name("uid")
    this.stringAdapter.toJson(writer, value.uid)
    // The key is lastBetDate, matching the reading side, not the property name.
    writer.name("lastBetDate")
    this.nullableLastBetsDateAdapter.toJson(writer, value.lastBetsDate)
    writer.name("bankVerificationDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.bankVerificationDate)
    writer.name("lastDepositDate")
    this.nullableLocalDateAdapter.toJson(writer, value.lastDepositDate)
    writer.name("lastLoginDate")
    this.nullableLocalDateAdapter.toJson(writer, value.lastLoginDate)
    // The upper-case CDD spelling must stay identical to the entry in options, or written output
    // will not read back.
    writer.name("CDDVerifiedDate")
    this.nullableLocalDateAdapter.toJson(writer, value.cddVerifiedDate)
    writer.name("customerValueTier")
    this.nullableCustomerValueTierAdapter.toJson(writer, value.customerValueTier)
    writer.name("disableDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.disableDate)
    writer.name("emailVerificationDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.emailVerificationDate)
    writer.name("paymentVerificationDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.paymentVerificationDate)
    writer.name("personalVerificationDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.personalVerificationDate)
    writer.name("posVerificationDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.posVerificationDate)
    writer.name("registrationDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.registrationDate)
    writer.name("rgApprovedDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.rgApprovedDate)
    writer.endObject()
  }
}
