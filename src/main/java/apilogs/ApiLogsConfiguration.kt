package apilogs

/**
 * @param baseUrl base URL of the logs API
 * @param logsAppPath API path for log posting
 * @param userName for API login
 * @param password for API login
 */
data class ApiLogsConfiguration(
    val baseUrl: String,
    val logsAppPath: String,
    val userName: String,
    val password: String,
    val dbEncryptionKey: String,
    val reportLimit: Int = 10
)
