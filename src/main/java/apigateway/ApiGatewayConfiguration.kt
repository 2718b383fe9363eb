/*
 * Holds API gateway settings and builds endpoint URLs from them.
 */
package apigateway

data class ApiGatewayConfiguration(
    val baseUrl: String,
    val environmentPath: String,
    val subscriptionKey: String
) {
    /**
     * The result always ends with a slash: an empty environmentPath gives base/api/, otherwise
     * base/api/env/.
     */
    fun buildApiUrl(api: String) = "$baseUrl/$api/${if (environmentPath.isNotEmpty()) "$environmentPath/" else environmentPath}"
}
