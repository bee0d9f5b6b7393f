package com.cyvator.core.account.wrappers

/**
 * A favourite instructor, class type or studio in the manage-favourites list; type is
 * "INSTRUCTOR", "CLASS" or "STUDIO".
 */
data class FavoriteItem(
    val id: String,
    val name: String,
    val type: String,
)
