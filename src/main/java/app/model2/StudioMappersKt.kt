package app.model2

import app.studio2.LocationSource
import com.cyvator.api.entities.Studio
import com.cyvator.core.studio.StudioDto

/**
 * Copies fields one to one; equal studios from any of the three sources give equal LocationParams.
 */
fun fromStudio(studio: Studio): LocationParams =
    LocationParams(
        locationId = studio.getId(),
        locationName = studio.getName(),
        locationComingSoon = studio.isComingSoon(),
        clubreadyLocationId = studio.getClubreadyId(),
        locationState = studio.getState(),
    )

fun fromStudioDto(dto: StudioDto): LocationParams =
    LocationParams(
        locationId = dto.getId(),
        locationName = dto.getName(),
        locationComingSoon = dto.getComingSoon(),
        clubreadyLocationId = dto.getClubreadyId(),
        locationState = dto.getState(),
    )

/**
 * A location source maps the same way as a studio, so these params compare equal to ones built
 * from Studio or StudioDto when the fields match.
 */
fun fromLocationSource(source: LocationSource): LocationParams =
    LocationParams(
        locationId = source.getId(),
        locationName = source.getName(),
        locationComingSoon = source.isComingSoon(),
        clubreadyLocationId = source.getClubreadyId(),
        locationState = source.getState(),
    )
