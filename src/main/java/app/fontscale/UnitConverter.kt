/*
 * Converts values in both directions between dp and sp units.
 */
package app.fontscale

interface UnitConverter {
    fun dpToSp(dp: Float): Float
    fun spToDp(sp: Float): Float
}
