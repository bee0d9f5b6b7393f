/*
 * Holds a studio's favourite flag and in-flight request flag, with favoriteId and favoriteName
 * aliasing id and name.
 */
package com.cyvator.core

data class FavoriteState(
    val id: String = "",
    val name: String = "",
    override val isFavorite: Boolean = false,
    override val isRequestInProgress: Boolean = false
) : StudioInfo

/** The names the favourite toggles read. */
val FavoriteState.favoriteId: String get() = id
val FavoriteState.favoriteName: String get() = name
