/*
 * Either no subscription is needed, or a specific plan is required, optionally for a guest.
 */
package app.mapper

import com.cyvator.core.video.entities.PlanDto

sealed class SubscriptionState {
    object NoSubscription : SubscriptionState()
    data class NeedSubscription(val plan: PlanDto, val isGuest: Boolean = false) : SubscriptionState()
}
