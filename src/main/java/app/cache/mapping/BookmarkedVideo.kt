/*
 * Pairs a cached bookmark's own id with the bookmarked video's id.
 */
package app.cache.mapping

data class BookmarkedVideo(
    var id: String,
    var videoId: String
)
