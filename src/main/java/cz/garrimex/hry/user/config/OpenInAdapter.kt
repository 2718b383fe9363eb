/*
 * Maps the JSON strings webview and browser to BrowserOpenMode values for Moshi, in both
 * directions, through one shared lookup table.
 */
package cz.garrimex.hry.user.config

import app.myaccount.BrowserOpenMode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.NoSuchElementException

object OpenInAdapter {
  private val valuesByName = mapOf(
    "webview" to BrowserOpenMode.WEB_VIEW,
    "browser" to BrowserOpenMode.BROWSER,
  )

  /**
   * Any unmatched string, such as "tab", falls back to WEB_VIEW rather than failing.
   */
  @FromJson
  fun fromJson(value: String): BrowserOpenMode = valuesByName.getOrDefault(value, BrowserOpenMode.WEB_VIEW)

  @ToJson
  fun toJson(value: BrowserOpenMode): String {
    for ((name, enum) in valuesByName) {
      if (enum == value) {
        return name
      }
    }

    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }
}
