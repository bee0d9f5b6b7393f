/*
 * Builds LocationParams from three different studio or location sources by copying id, name,
 * coming-soon flag, clubready id and state field for field. Only the coming-soon source property
 * changes name across sources: it is isComingSoon on LocationSource.
 */
package app.model2

import app.studio2.LocationSource
import com.cyvator.api.entities.Studio
import com.cyvator.core.studio.StudioDto

fun fromStudio(studio: Studio): LocationParams =
    LocationParams(
        locationId = studio.id,
        locationName = studio.name,
        locationComingSoon = studio.comingSoon,
        clubreadyLocationId = studio.clubreadyId,
        locationState = studio.state,
    )

fun fromStudioDto(dto: StudioDto): LocationParams =
    LocationParams(
        locationId = dto.id,
        locationName = dto.name,
        locationComingSoon = dto.comingSoon,
        clubreadyLocationId = dto.clubreadyId,
        locationState = dto.state,
    )

fun fromLocationSource(source: LocationSource): LocationParams =
    LocationParams(
        locationId = source.id,
        locationName = source.name,
        locationComingSoon = source.isComingSoon,
        clubreadyLocationId = source.clubreadyId,
        locationState = source.state,
    )
