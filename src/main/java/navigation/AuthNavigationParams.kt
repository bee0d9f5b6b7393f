package navigation

import app.booking.model.SessionClassDto
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import studio.toStudioDto

/** Sign-in on the way to booking this session; the flow comes back to the screen it left. */
fun SessionClassDto.toAuthNavigationParams(): NavigationParams = NavigationParams(
    isBooking = true,
    studio = studio.toStudioDto(),
    classId = id,
    destination = AuthFlowDestination.PREVIOUS
)
