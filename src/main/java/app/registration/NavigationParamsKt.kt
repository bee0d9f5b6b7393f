/*
 * Builds NavigationParams from a booked class, using its studio mapped through StudioMapper and
 * its instructorId, targeting AuthFlowDestination.PREVIOUS.
 */
package app.registration

import app.booking.model.SessionClassDto
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import studio.StudioMapper

fun SessionClassDto.toNavigationParams(): NavigationParams {
    return NavigationParams(
        true,
        StudioMapper.toStudioDto(studio),
        instructorId,
        false,
        AuthFlowDestination.PREVIOUS,
    )
}
