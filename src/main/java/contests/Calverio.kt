/*
 * Declares Calverio as a singleton ContestType that carries no data.
 */
package contests

data object Calverio : ContestType
