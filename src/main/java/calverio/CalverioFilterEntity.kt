/*
 * Named filter with an id that defaults to 1; the empty companion can receive extension functions.
 */
package calverio

data class CalverioFilterEntity(val name: String, val id: Int = 1) {

    companion object
}
