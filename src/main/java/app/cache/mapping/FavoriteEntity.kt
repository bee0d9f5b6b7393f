/*
 * Stores a favorite as its id, display name and type string.
 */
package app.cache.mapping

data class FavoriteEntity(
    val id: String,
    val name: String,
    val type: String
)
