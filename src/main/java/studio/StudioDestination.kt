/*
 * Sealed set of studio navigation destinations, so an exhaustive when must cover all five.
 */
package studio

import com.cyvator.core.studio.StudioDto

sealed class StudioDestination {
    object BackDestination : StudioDestination()
    /**
     * Both flags default to false when only studioId is given.
     */
    data class FetchStudioDetails(
        val studioId: String,
        val isLoginFlow: Boolean = false,
        val isRegistered: Boolean = false
    ) : StudioDestination()

    data class InstructorDetailNavigation(val instructorId: String) : StudioDestination()
    data class PresaleBannerCtaClick(val studio: StudioDto) : StudioDestination()
    object HomeDestination : StudioDestination()
}
