/*
 * The exclusion kinds, each carrying a fixed integer code in value.
 */
package elroro

enum class ExclusionType(val value: Int) {
    NEW(2405),
    PROLONG(2401),
    PERMANENT(2402),
}
