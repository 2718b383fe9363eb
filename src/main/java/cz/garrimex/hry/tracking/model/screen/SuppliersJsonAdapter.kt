/*
 * Moshi adapter that converts Suppliers to and from a JSON object with one "suppliers" key.
 * Reading matches names against a prebuilt options table and hands the value to a List<String>
 * adapter taken from the Moshi instance; writing emits the key followed by whatever that list
 * adapter writes.
 */
package cz.garrimex.hry.tracking.model.screen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SuppliersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Suppliers>() {
  public override fun toString(): String =
      buildString(31) {
        append("GeneratedJsonAdapter(").append("Suppliers").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("suppliers")

  private val listStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "suppliers")

  public override fun fromJson(reader: JsonReader): Suppliers {
    // Stays null when the key is absent from the object, so such input yields suppliers = null.
    var list_suppliers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name in options and -1 otherwise; with only
      // "suppliers" listed, 0 is the only match.
      when (reader.selectName(options)) {
        0 -> {
          // cz.garrimex.hry.tracking.model.screen.Suppliers.suppliers
          list_suppliers = listStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Suppliers(
      suppliers = list_suppliers,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Suppliers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suppliers")
    listStringAdapter.toJson(writer, value_.suppliers)
    writer.endObject()
  }
}
