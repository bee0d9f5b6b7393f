/*
 * Declares an empty open class with no members, open for subclassing.
 */
package app.factory.main

open class ResultsPlaceholder
