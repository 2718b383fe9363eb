/*
 * Two reason values, RESTRICTED and UNKNOWN, with no other data.
 */
package cz.garrimex.lansaro.model.response

enum class ReasonId {

    RESTRICTED,

    UNKNOWN
}
