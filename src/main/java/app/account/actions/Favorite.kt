package app.account.actions

/**
 * A favourite as the manage-favourites rows name it.
 */
typealias Favorite = com.cyvator.core.account.wrappers.FavoriteItem
