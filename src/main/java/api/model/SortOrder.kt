/*
 * Maps a sort direction to the text ContentQuery sends as order.
 */
package api.model

enum class SortOrder(val value: String) {
    ASCENDING("asc")
}
