/*
 * Maps two instructor sources to InstructorParams, replacing a null id or clubready id with an
 * empty string so both fields come out non-null.
 */
package app.model2

import com.cyvator.api.entities.response.InstructorsItem
import com.cyvator.core.booking.entities.InstructorDto

fun fromInstructorsItem(item: InstructorsItem): InstructorParams =
    InstructorParams(
        instructorId = item.id ?: "",
        clubreadyInstructorId = item.clubreadyId ?: "",
    )

fun fromInstructorDto(dto: InstructorDto): InstructorParams =
    InstructorParams(
        instructorId = dto.id ?: "",
        clubreadyInstructorId = dto.clubreadyId ?: "",
    )
