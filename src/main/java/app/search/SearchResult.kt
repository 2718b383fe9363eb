/*
 * Holds a searched phrase together with its number of results.
 */
package app.search

data class SearchResult(val searchedPhrase: String, val resultsCount: Int)
