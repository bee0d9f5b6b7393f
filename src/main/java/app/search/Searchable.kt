/*
 * Implementers return text-weight pairs; LocationSource hands back a list computed once when it is
 * built.
 */
package app.search

/**
 * Something a keyword search can rank: each term is a text and the weight it adds when the
 * keyword matches it (see app.common.filterByKeyword).
 */
interface Searchable {
    fun searchTerms(): List<Pair<String, Int>>
}
