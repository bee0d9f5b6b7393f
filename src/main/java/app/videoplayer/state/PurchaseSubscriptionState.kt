package app.videoplayer.state

import com.cyvator.core.video.entities.PlanDto

/**
 * The plan stays null until the screen selects the one from its arguments.
 */
data class PurchaseSubscriptionState(
    val isLoading: Boolean = false,
    val plan: PlanDto? = null
)
