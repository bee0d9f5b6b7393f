/*
 * Converts a cached favorite entity into the account favorite wrapper by copying its id, name and
 * type.
 */
package app.account.actions

import app.cache.mapping.FavoriteEntity
import com.cyvator.core.account.wrappers.FavoriteItem as Favorite

fun FavoriteEntity.toActionItem(): Favorite = Favorite(id, name, type)
