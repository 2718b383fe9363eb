/*
 * Three report levels, each with a text description; STRICT counts as neither ignore nor warning.
 */
package app.nullability

enum class ReportLevel(val description: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    val isIgnore get() = this == IGNORE

    val isWarning get() = this == WARN

    companion object
}
