/*
 * Closed set of list rows: a sent report or the empty-history placeholder.
 */
package reports2

sealed interface ReportsItem
