/*
 * Models the booking screen as one of four states. BookingContent carries filters, collapse flags,
 * favorite states keyed by string and login status. BookingLoading, BookingEmpty and
 * BookingOffline are plain markers that carry no data.
 */
package com.cyvator.core.booking

import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.FilterDto

sealed class BookingState {

    data class BookingContent(
        val filters: List<FilterDto>,
        val instructorsListCollapsed : Boolean = true,
        val classesListCollapsed : Boolean = true,
        val favoriteStates : Map<String, FavoriteState> = mapOf(),
        val loggedIn: Boolean = false
    ) : BookingState()

    object BookingLoading : BookingState()

    object BookingEmpty : BookingState()

    object BookingOffline : BookingState()

}
