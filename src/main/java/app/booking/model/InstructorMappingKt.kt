/*
 * Builds the booking layer's InstructorDto from two API instructor shapes, a detail response and a
 * list item. Each is paired with a Studio that the caller supplies, which is converted with
 * toStudioDto.
 */
package app.booking.model

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.InstructorDetail
import com.cyvator.api.entities.response.InstructorsItem
import com.cyvator.core.booking.entities.InstructorDto
import studio.toStudioDto

/**
 * The description is taken from the detail's bio field.
 */
fun InstructorDetail.toInstructorDto(studio: Studio): InstructorDto {
    return InstructorDto(
        id = this.id,
        clubreadyId = this.clubreadyId,
        name = this.name,
        description = this.bio,
        heroUrl = this.heroUrl,
        headshotUrl = this.headshotUrl,
        studio = studio.toStudioDto(),
    )
}

/**
 * Unlike the detail mapping, the headshot comes from getSecureHeadshotUrl() rather than a raw
 * field, and description is copied directly.
 */
fun InstructorsItem.toInstructorDto(studio: Studio): InstructorDto {
    return InstructorDto(
        id = this.id,
        clubreadyId = this.clubreadyId,
        name = this.name,
        description = this.description,
        heroUrl = this.heroUrl,
        headshotUrl = this.getSecureHeadshotUrl(),
        studio = studio.toStudioDto(),
    )
}
