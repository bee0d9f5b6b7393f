/*
 * A layout reads these two read-only flags to draw the favourite toggle.
 */
package com.cyvator.core

/**
 * The favourite toggle as layouts show it; [FavoriteState] is the implementation.
 */
interface StudioInfo {
    val isFavorite: Boolean
    val isRequestInProgress: Boolean
}
