/*
 * Converts studios between three shapes: the API Studio, the StudioFilterDto used for booking
 * filters, and the cached StudioFilterEntity. Coordinates move between a LatLng and separate
 * lat/lng fields, and the favorite flag moves between a FavoriteState and a plain boolean.
 */
package app.booking.model

import app.cache.mapping.StudioFilterEntity
import com.cyvator.api.entities.Studio
import com.cyvator.core.FavoriteState
import com.cyvator.core.entities.LatLng

/**
 * Converts StudioFilterDto to StudioFilterEntity
 */
fun StudioFilterDto.toMapItem(): StudioFilterEntity {
    // Only the favorite flag of FavoriteState is stored, so any other state it holds is dropped.
    return StudioFilterEntity(
        id = id,
        name = name,
        lat = this.location.latitude,
        lng = this.location.longitude,
        address = this.address,
        isFavorite = favoriteState.isFavorite,
    )
}

/**
 * Converts Studio to StudioFilterDto
 */
fun Studio.toStudioFilter(isFavorite: Boolean): StudioFilterDto {
    // FavoriteState gets only the id and flag, so name and request progress take their defaults.
    return StudioFilterDto(
        id = this.id,
        name = this.name,
        address = this.address,
        location = LatLng(latitude, longitude),
        favoriteState = FavoriteState(
            id = this.id,
            isFavorite = isFavorite,
        ),
    )
}

/**
 * Converts StudioFilterEntity to StudioFilterDto
 */
fun StudioFilterEntity.toStudioFilter(): StudioFilterDto {
    // Restored entries always start with no favorite request in progress, because the entity does
    // not store that state.
    return StudioFilterDto(
        id = id,
        name = name,
        address = this.address,
        location = LatLng(lat, lng),
        favoriteState = FavoriteState(
            id = id,
            name = name,
            isFavorite = isFavorite,
            isRequestInProgress = false,
        ),
    )
}
