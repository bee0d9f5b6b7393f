/*
 * Two-state marker that tells FAVORITE from UNFAVORITE and carries no extra data.
 */
package app.studio3

enum class FavoriteState {
    FAVORITE,
    UNFAVORITE,
}
