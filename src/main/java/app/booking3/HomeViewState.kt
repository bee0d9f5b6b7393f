/*
 * Immutable snapshot of the home screen: its module list plus flags and optional user and studio
 * data.
 */
package app.booking3

import com.cyvator.api.entities.Studio

/**
 * Only modules is required; every other field defaults to false or null.
 */
data class HomeViewState(
    val modules: List<ScreenModule>,
    val isGuestMode: Boolean = false,
    val isMobileReferralEnabled: Boolean = false,
    val isOpeningSoon: Boolean = false,
    val userName: String? = null,
    val isBitmapGenerationInProgress: Boolean = false,
    val hasVodSupport: Boolean = false,
    val showPrivateTrainingCard: Boolean = false,
    val isShowFullAddress: Boolean = false,
    val hasVideoPromo: Boolean = false,
    val currentStudio: Studio? = null,
)
