/*
 * Maps the wire strings "POST" and "GET" to constants. fromValue returns GET for null or unknown
 * input.
 */
package apilogs

enum class HttpMethod(val value: String) {
    POST("POST"),
    GET("GET");

    companion object {
        fun fromValue(input: String?) = byValue[input] ?: GET
        private val byValue = HttpMethod.entries.associateBy(HttpMethod::value)
    }
}
