/*
 * Holds one studio for filtering: its coordinates, address and favorite flag.
 */
package app.cache.mapping

data class StudioFilterEntity(
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val address: String,
    val isFavorite: Boolean
)
