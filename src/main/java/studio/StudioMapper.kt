/*
 * Converts studio data between StudioDto and Studio in both directions, copying fields one to one
 * by name. The two shapes differ in location, which is a LatLng on the DTO and separate latitude
 * and longitude on Studio. They also differ in laFitness, which the DTO-to-Studio direction sets
 * to false when null. The object wraps only the Studio-to-DTO direction.
 */
package studio

import com.cyvator.api.entities.Studio
import com.cyvator.core.entities.LatLng
import com.cyvator.core.studio.StudioDto

/**
 * A DTO with laFitness null maps to false, and mapping back yields false, not null.
 */
fun StudioDto.toStudio(): Studio = Studio(
    id = id,
    brandId = brandId,
    name = name,
    comingSoon = comingSoon,
    clubreadyId = clubreadyId,
    address = address,
    address2 = address2,
    city = city,
    state = state,
    zip = zip,
    phone = phone,
    email = email,
    countryCode = countryCode,
    latitude = location.latitude,
    longitude = location.longitude,
    timezone = timezone,
    requireGeolocation = requireGeolocation,
    disableCheckins = disableCheckins,
    enableHealthCheckWaiver = enableHealthCheckWaiver,
    healthCheckWaiver = healthCheckWaiver,
    laFitness = laFitness ?: false,
    laFitnessDescription = laFitnessDescription,
    mobileLaFitnessLink = mobileLaFitnessLink,
    mobileLaFitnessLinkUrl = mobileLaFitnessLinkUrl,
    seq = seq,
    waiverUrl = waiverUrl,
    openStatus = openStatus,
    referralId = referralId
)

/**
 * Rebuilds the LatLng from the flat coordinates, reversing the split done in toStudio.
 */
fun Studio.toStudioDto(): StudioDto = StudioDto(
    id = id,
    brandId = brandId,
    name = name,
    comingSoon = comingSoon,
    clubreadyId = clubreadyId,
    address = address,
    address2 = address2,
    city = city,
    state = state,
    zip = zip,
    phone = phone,
    email = email,
    location = LatLng(latitude, longitude),
    countryCode = countryCode,
    timezone = timezone,
    requireGeolocation = requireGeolocation,
    disableCheckins = disableCheckins,
    enableHealthCheckWaiver = enableHealthCheckWaiver,
    healthCheckWaiver = healthCheckWaiver,
    laFitness = laFitness,
    laFitnessDescription = laFitnessDescription,
    mobileLaFitnessLink = mobileLaFitnessLink,
    mobileLaFitnessLinkUrl = mobileLaFitnessLinkUrl,
    openStatus = openStatus,
    seq = seq,
    waiverUrl = waiverUrl,
    referralId = referralId
)

/** The object form of the mappers above, as the sign-in screens call them. */
object StudioMapper {
    fun toStudioDto(studio: Studio): StudioDto = studio.toStudioDto()
}
