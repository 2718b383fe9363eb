/*
 * Sealed base type extended by SoftInfoMessage, CyveDexMessage and NoneInfoMessage.
 */
package cz.garrimex.hry.info.response

sealed class InfoMessage
