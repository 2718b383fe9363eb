/*
 * Wraps a single float bias value with data-class equality.
 */
package app.utils

data class VerticalBias(val value: Float)
