package app.account.actions

import app.cache.mapping.FavoriteEntity

/**
 * Copies id, name and type into an action-list favourite.
 */
fun FavoriteEntity.toActionItem(): Favorite = Favorite(id, name, type)
