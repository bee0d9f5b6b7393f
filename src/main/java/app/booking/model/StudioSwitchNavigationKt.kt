package app.booking.model

import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto

/**
 * Converts a [StudioSwitchDto] to [NavigationParams] for navigation purposes.
 *
 * The resulting parameters send the authentication flow back to the previous destination.
 *
 * @return [NavigationParams] containing studio switch navigation data
 */
fun StudioSwitchDto.toNavigationParams() =
    NavigationParams(
        studioId = studioId,
        studioName = studioName,
        screen = returnScreen,
        destination = AuthFlowDestination.PREVIOUS,
    )
