/*
 * Holds the bookmarks' last update in epoch milliseconds, which defaults to construction time.
 */
package app.cache.mapping

data class BookmarksMetadata(
    var id: String = "bookmarks_metadata",
    var lastUpdated: Long = System.currentTimeMillis()
)
