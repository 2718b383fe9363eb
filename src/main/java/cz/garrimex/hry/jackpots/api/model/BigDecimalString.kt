/*
 * Qualifier, kept at runtime for Moshi, choosing string-form BigDecimal conversion.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BigDecimalString
